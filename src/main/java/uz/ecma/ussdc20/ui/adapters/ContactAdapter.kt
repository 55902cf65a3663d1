/*
 * Fills item_ussd_codes rows with a Contact's ussdOrPhone and its description in the adapter's
 * language, and passes a tapped card's Contact to ussdListener.
 */
package uz.ecma.ussdc20.ui.adapters

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import uz.ecma.domain.models.Contact
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.base.SuperAdapter

/**
 * The two lambdas given to SuperAdapter compare rows first by id, then by whole-item equality.
 */
class ContactAdapter(
    private val color: Int,
    private val language :Language,
    val ussdListener: (Contact) -> Unit
) : SuperAdapter<Contact>(
    R.layout.item_ussd_codes,
    { oldItem, newItem ->
        oldItem.id == newItem.id
    },
    { oldItem, newItem ->
        oldItem == newItem
    }) {

    override fun bind(t: Contact, view: View, adapterPosition: Int) {

        view.findViewById<TextView>(R.id.ussd_code).text = t.ussdOrPhone

        view.findViewById<TextView>(R.id.ussd_name).text = t.descriptionByLang(language)

         // The listener is replaced on every bind, so a recycled card always reports the Contact
         // it now shows.
         view.findViewById<CardView>(R.id.cardUssdCods).setOnClickListener {

             ussdListener(t)

        }

        // Only the name text takes color; the code text is left as the layout sets it.
        view.findViewById<TextView>(R.id.ussd_name).setTextColor(color)

    }
}
