/*
 * Lists the items of a single category.
 */
package uz.ecma.ussdc20.ui.main.daqiqa.list

import android.os.Bundle
import android.view.View
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.adapters.DaqiqaAdapter
import uz.ecma.ussdc20.ui.base.PackageScreen
import uz.ecma.ussdc20.ui.base.buttonBackground
import uz.ecma.ussdc20.ui.base.load

/**
 * One category's items; activating one dials its code.
 */
class DaqiqaScreen() : PackageScreen(R.layout.fragment_list) {
    /**
     * The id is stored in the arguments, so when the system rebuilds the screen through the
     * no-argument constructor, categoryId still returns it.
     */
    constructor(categoryId: Int?) : this() { this.categoryId = categoryId }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // The adapter receives the category id as well as the colour, and the background that
        // buttonBackground builds in that colour.
        val adapter = DaqiqaAdapter(categoryId!!, buttonBackground(color), color, language) { viewModel.dial(context!!, it.ussdCode) }
        // Only rows whose categoryId equals this screen's id are kept, out of the whole table.
        val rows = viewModel.load(viewModel.interactor.daqiqaRepository) { list -> list.filter { it.categoryId == categoryId } }
        show(view, adapter, rows)
    }
}
