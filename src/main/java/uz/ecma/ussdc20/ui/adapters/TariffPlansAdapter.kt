/*
 * Binds one tariff per row of item_tariff. The diff treats rows with the same id as the same row,
 * and redraws such a row only when the tariffs are no longer equal.
 */
package uz.ecma.ussdc20.ui.adapters

import android.content.Context
import android.view.View
import android.widget.TextView
import uz.ecma.domain.models.Tariff
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.base.SuperAdapter

/**
 * Tariffs with their name, price and description; a tap on a row hands its tariff to listener.
 */
class TariffPlansAdapter(
    private val context: Context,
    private val color: Int,
    private val language: Language,
    private val listener: (Tariff) -> Unit
) : SuperAdapter<Tariff>(
    R.layout.item_tariff,
    areItemsTheSame = { old, new -> old.id == new.id },
    areContentsTheSame = { old, new -> old == new }
) {
    override fun bind(t: Tariff, view: View, adapterPosition: Int) {
        view.findViewById<TextView>(R.id.title).run {
            // The title is the only view that takes the passed colour; the price and the
            // description keep the layout's colours.
            text = t.nameByLang(language)
            setTextColor(color)
        }
        // The price is formatted through the R.string.price format string, with t.price as its
        // argument.
        view.findViewById<TextView>(R.id.price).text = context.getString(R.string.price, t.price)
        view.findViewById<TextView>(R.id.desc).text = t.descriptionByLang(language)
        // The listener is replaced on every bind, so a recycled row always hands over the tariff
        // it shows now.
        view.setOnClickListener { listener(t) }
    }
}
