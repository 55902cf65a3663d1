/*
 * Works like DaqiqaCategoryScreen, except that the categories come from InternetCategoryViewModel,
 * which starts loading them when it is created. Colour and operator come from injected fields
 * rather than PackageScreen.
 */
package uz.ecma.ussdc20.ui.main.internet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.adapters.InternetPageAdapter
import uz.ecma.ussdc20.ui.base.BaseScreen
import uz.ecma.ussdc20.ui.base.showCategories
import uz.ecma.ussdc20.ui.main.MainActivity
import uz.ecma.ussdc20.viewmodles.ViewModelProvideFactory

/**
 * The current operator's categories as tabs, each listing its items.
 */
class InternetCategoryScreen : BaseScreen(R.layout.fragment_category) {
    @Inject
    lateinit var provideFactory: ViewModelProvideFactory

    @Inject
    lateinit var language: Language

    @Inject
    lateinit var listColor: List<Int>

    @Inject
    lateinit var currentOperator: CurrentOperator

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(R.string.internet)
        // The view model is scoped to this fragment, so a rebuilt view reuses the categories
        // already loaded rather than loading them again.
        val viewModel = ViewModelProvider(this, provideFactory).get(InternetCategoryViewModel::class.java)
        // This requires a chosen operator; HomeScreen only navigates here once one is set.
        val operatorId = currentOperator.operator!!.id!!
        // The colour index is operatorId - 1, the same rule as in PackageScreen.color.
        showCategories(view, provideFactory, listColor[operatorId - 1], viewModel.categories,
            { it.nameByLang(language) }, { it.descriptionByLang(language) }) {
            InternetPageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, it)
        }
    }
}
