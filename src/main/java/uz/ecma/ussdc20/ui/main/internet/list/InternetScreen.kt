package uz.ecma.ussdc20.ui.main.internet.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.adapters.NetworkAdapter
import uz.ecma.ussdc20.ui.base.BaseScreen
import uz.ecma.ussdc20.ui.base.buttonBackground
import uz.ecma.ussdc20.ui.base.load
import uz.ecma.ussdc20.ui.main.PackageViewModel
import uz.ecma.ussdc20.viewmodles.ViewModelProvideFactory

/**
 * One category's items; activating one dials its code.
 */
class InternetScreen(private val categoryId: Int?) : BaseScreen(R.layout.fragment_list) {
    @Inject
    lateinit var provideFactory: ViewModelProvideFactory

    @Inject
    lateinit var language: Language

    @Inject
    lateinit var listColor: List<Int>

    @Inject
    lateinit var currentOperator: CurrentOperator

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this, provideFactory).get(PackageViewModel::class.java)
        val color = listColor[currentOperator.operator!!.id!! - 1]
        val adapter = NetworkAdapter(buttonBackground(color), color, language) {
            viewModel.dial(context!!, it.ussdCode)
        }
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        viewModel.load(viewModel.interactor.networkRepository) { list -> list.filter { it.categoryId == categoryId } }
            .observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
    }
}
