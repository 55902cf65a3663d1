package uz.ecma.ussdc20.ui.main.contact

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.adapters.ContactAdapter
import uz.ecma.ussdc20.ui.base.BaseScreen
import uz.ecma.ussdc20.ui.base.load
import uz.ecma.ussdc20.ui.main.MainActivity
import uz.ecma.ussdc20.ui.main.PackageViewModel
import uz.ecma.ussdc20.viewmodles.ViewModelProvideFactory

/**
 * The current operator's contacts; a tap dials the code or the number.
 */
class ContactScreen : BaseScreen(R.layout.fragment_list) {
    @Inject
    lateinit var provideFactory: ViewModelProvideFactory

    @Inject
    lateinit var language: Language

    @Inject
    lateinit var listColor: List<Int>

    @Inject
    lateinit var currentOperator: CurrentOperator

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(R.string.operator)
        val viewModel = ViewModelProvider(this, provideFactory).get(PackageViewModel::class.java)
        val operatorId = currentOperator.operator!!.id!!
        val adapter = ContactAdapter(listColor[operatorId - 1], language) {
            viewModel.dial(context!!, it.ussdOrPhone)
        }
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        viewModel.load(viewModel.interactor.contactRepository) { list -> list.filter { it.operatorId == operatorId } }
            .observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
    }
}
