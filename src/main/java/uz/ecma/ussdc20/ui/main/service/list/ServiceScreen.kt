/*
 * Lists the services of one category and dials a row's ussdCode through the view model when the
 * row is activated.
 */
package uz.ecma.ussdc20.ui.main.service.list

import android.os.Bundle
import android.view.View
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.adapters.ServiceAdapter
import uz.ecma.ussdc20.ui.base.PackageScreen
import uz.ecma.ussdc20.ui.base.load

/**
 * One category's items; activating one dials its code.
 */
class ServiceScreen() : PackageScreen(R.layout.fragment_list) {
    constructor(categoryId: Int?) : this() { this.categoryId = categoryId }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // context!! requires the fragment to still be attached when a row is activated.
        val adapter = ServiceAdapter(color, language) { viewModel.dial(context!!, it.ussdCode) }
        // The comparison uses ==, so a null categoryId keeps exactly the rows whose categoryId is
        // null.
        val rows = viewModel.load(viewModel.interactor.serviceRepository) { list -> list.filter { it.categoryId == categoryId } }
        show(view, adapter, rows)
    }
}
