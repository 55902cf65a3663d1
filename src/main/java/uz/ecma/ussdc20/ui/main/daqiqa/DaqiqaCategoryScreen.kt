/*
 * Shows the current operator's categories as tabs through showCategories. The list comes from the
 * shared PackageViewModel, filtered by operatorId, and each tab's page is built by
 * DaqiqaPageAdapter.
 */
package uz.ecma.ussdc20.ui.main.daqiqa

import android.os.Bundle
import android.view.View
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.adapters.DaqiqaPageAdapter
import uz.ecma.ussdc20.ui.base.PackageScreen
import uz.ecma.ussdc20.ui.base.load
import uz.ecma.ussdc20.ui.base.showCategories
import uz.ecma.ussdc20.ui.main.MainActivity

/**
 * The current operator's categories as tabs, each listing its items.
 */
class DaqiqaCategoryScreen : PackageScreen(R.layout.fragment_category) {
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(R.string.daqiqa)
        val categories =
            viewModel.load(viewModel.interactor.daqiqaCategoryRepository) { list -> list.filter { it.operatorId == operatorId } }
        showCategories(view, provideFactory, color, categories,
            { it.nameByLang(language) }, { it.descriptionByLang(language) }) {
            // childFragmentManager keeps the pages inside this screen, and their lifecycle follows
            // the view's lifecycle rather than the fragment's.
            DaqiqaPageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, it)
        }
    }
}
