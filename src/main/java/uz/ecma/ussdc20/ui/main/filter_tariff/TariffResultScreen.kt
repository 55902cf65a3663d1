/*
 * Shows the operators. Tapping one installs a new TariffPlansAdapter in that operator's colour and
 * asks TariffResultViewModel for its tariffs inside the range. The view model's tariff LiveData
 * then fills whichever adapter is installed at that moment. Operators are loaded only after both
 * observers are attached.
 */
package uz.ecma.ussdc20.ui.main.filter_tariff

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.adapters.OperatorAdapter
import uz.ecma.ussdc20.ui.adapters.TariffPlansAdapter
import uz.ecma.ussdc20.ui.base.BaseScreen
import uz.ecma.ussdc20.ui.main.MainActivity
import uz.ecma.ussdc20.ui.main.tariff.list.TariffPlansScreen
import uz.ecma.ussdc20.viewmodles.ViewModelProvideFactory

/**
 * The operators to choose from, and the chosen one's tariffs inside the picked price range.
 */
class TariffResultScreen : BaseScreen(R.layout.fragment_tariff_result) {
    @Inject
    lateinit var provideFactory: ViewModelProvideFactory

    @Inject
    lateinit var language: Language

    @Inject
    lateinit var listColor: List<Int>

    @Inject
    lateinit var currentOperator: CurrentOperator

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(R.string.filter)
        val viewModel = ViewModelProvider(this, provideFactory).get(TariffResultViewModel::class.java)
        // getInt gives 0 for a missing key, so a missing "max" turns the range into 0..0.
        val min = arguments!!.getInt("min")
        val max = arguments!!.getInt("max")
        val main = activity as MainActivity
        val tariffs = view.findViewById<RecyclerView>(R.id.list)
        // Copies of the lists are passed, so the adapter cannot change the activity's own lists.
        val operators = OperatorAdapter(
            context!!, language, ArrayList(listColor), ArrayList(main.opImage), ArrayList(main.opImageCurrent)
        ) { _, operator ->
            val adapter = TariffPlansAdapter(context!!, listColor[operator.id!! - 1], language) {
                // Tapping a tariff opens it through TariffPlansScreen.open, in the same language.
                TariffPlansScreen.open(this, it, language)
            }
            // The adapter is swapped before the request, so the previous operator's rows vanish
            // and the new rows land in the new adapter.
            tariffs.adapter = adapter
            // The result is posted to the shared tariff LiveData observed below.
            viewModel.getTariffByRange(operator.id!!, min, max)
        }
        view.findViewById<RecyclerView>(R.id.operators).adapter = operators
        viewModel.operators.observe(viewLifecycleOwner, Observer { operators.submitList(it) })
        // Until an operator is tapped there is no adapter, and ?. drops the list.
        viewModel.tariff.observe(viewLifecycleOwner, Observer { (tariffs.adapter as TariffPlansAdapter?)?.submitList(it) })
        viewModel.loadOperators()
    }
}
