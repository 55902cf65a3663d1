/*
 * Lists the current operator's contacts in the operator's colour.
 */
package uz.ecma.ussdc20.ui.main.contact

import android.os.Bundle
import android.view.View
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.adapters.ContactAdapter
import uz.ecma.ussdc20.ui.base.PackageScreen
import uz.ecma.ussdc20.ui.base.load
import uz.ecma.ussdc20.ui.main.MainActivity

/**
 * The current operator's contacts; a tap dials the code or the number.
 */
class ContactScreen : PackageScreen(R.layout.fragment_list) {
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(R.string.operator)
        // ussdOrPhone goes through the same dial path as the USSD codes, so it also uses the SIM
        // slot of the operator's card.
        val adapter = ContactAdapter(color, language) { viewModel.dial(context!!, it.ussdOrPhone) }
        // The whole contact table is loaded, and the filter keeps only the current operator's
        // rows. The filter runs when the repository delivers, on the IO thread.
        val rows = viewModel.load(viewModel.interactor.contactRepository) { list -> list.filter { it.operatorId == operatorId } }
        show(view, adapter, rows)
    }
}
