package uz.ecma.ussdc20.ui.base

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.main.PackageViewModel
import uz.ecma.ussdc20.viewmodles.ViewModelProvideFactory

/**
 * A screen of the current operator's rows, in its colour and the chosen language.
 */
abstract class PackageScreen(layout: Int) : BaseScreen(layout) {
    @Inject
    lateinit var provideFactory: ViewModelProvideFactory

    @Inject
    lateinit var language: Language

    @Inject
    lateinit var listColor: List<Int>

    @Inject
    lateinit var currentOperator: CurrentOperator

    val operatorId get() = currentOperator.operator!!.id!!

    val color get() = listColor[operatorId - 1]

    /**
     * The category a list screen shows, kept in its arguments so that a recreated screen has it too.
     */
    protected var categoryId: Int?
        get() = arguments?.get("categoryId") as Int?
        set(value) {
            arguments = bundleOf("categoryId" to value)
        }

    val viewModel: PackageViewModel by lazy { ViewModelProvider(this, provideFactory).get(PackageViewModel::class.java) }

    /**
     * Lists rows in the view's list (id) through adapter.
     */
    fun <T> show(view: View, adapter: ListAdapter<T, *>, rows: LiveData<List<T>>, id: Int = R.id.list) {
        view.findViewById<RecyclerView>(id).adapter = adapter
        rows.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
    }
}
