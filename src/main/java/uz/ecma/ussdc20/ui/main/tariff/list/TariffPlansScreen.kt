package uz.ecma.ussdc20.ui.main.tariff.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import uz.ecma.domain.models.Tariff
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.adapters.TariffPlansAdapter
import uz.ecma.ussdc20.ui.base.BaseScreen
import uz.ecma.ussdc20.ui.main.filter_tariff.TariffResultViewModel
import uz.ecma.ussdc20.viewmodles.ViewModelProvideFactory

/**
 * The tariffs of one category; a tap opens the tariff.
 */
class TariffPlansScreen(private val categoryId: Int) : BaseScreen(R.layout.fragment_list) {
    @Inject
    lateinit var provideFactory: ViewModelProvideFactory

    @Inject
    lateinit var language: Language

    @Inject
    lateinit var listColor: List<Int>

    @Inject
    lateinit var currentOperator: CurrentOperator

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this, provideFactory).get(TariffResultViewModel::class.java)
        val adapter = TariffPlansAdapter(context!!, listColor[currentOperator.operator!!.id!! - 1], language) {
            open(this, it, language)
        }
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        viewModel.tariff.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
        viewModel.getTariffByCategory(categoryId)
    }

    companion object {
        /**
         * Opens tariffItemScreen with the arguments it reads.
         */
        fun open(fragment: Fragment, tariff: Tariff, language: Language) {
            NavHostFragment.findNavController(fragment).navigate(R.id.tariffItemScreen, Bundle().apply {
                putInt("id", tariff.id!!)
                putString("img", tariff.image)
                putString("desc", tariff.descriptionByLang(language))
                putString("batafsil", tariff.batafsilByLang(language))
                putString("title", tariff.nameByLang(language))
                putString("tel", tariff.ussdCode)
                putInt("price", tariff.price!!)
            })
        }
    }
}
