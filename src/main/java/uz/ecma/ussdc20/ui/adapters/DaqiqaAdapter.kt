package uz.ecma.ussdc20.ui.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.cardview.widget.CardView

import uz.ecma.domain.models.Daqiqa
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.base.SuperAdapter

/**
 * categoryId is fixed for the adapter, so every row shares the same button or card behaviour.
 */
class DaqiqaAdapter(
    private val categoryId:Int,
    private val background:Drawable,
    private val color: Int,
    private val language: Language,
    val daqiqaListener:(Daqiqa)->Unit):
SuperAdapter<Daqiqa>(
    R.layout.item_daqiqa,
    { oldItem, newItem->
        oldItem.id == newItem.id
    },
    { oldItem, newItem->
        oldItem == newItem
    }) {
    override fun bind(t: Daqiqa, view: View, adapterPosition: Int) {
        view.findViewById<TextView>(R.id.titleDaqiqa).text = t.nameByLang(language)
        view.findViewById<TextView>(R.id.ussdDaqiqaCode).text = t.ussdCode
        // Throws NullPointerException when descriptionByLang returns null for the chosen language.
        view.findViewById<TextView>(R.id.infoDaqiqa).text = t.descriptionByLang(language)!!
        view.findViewById<TextView>(R.id.titleDaqiqa).setTextColor(color)
        view.findViewById<TextView>(R.id.ussdDaqiqaCode).setTextColor(color)
        // The listener receives the bound item, not a position.
        view.findViewById<Button>(R.id.activate_button)
            .setOnClickListener { daqiqaListener(t) }
        view.findViewById<Button>(R.id.activate_button).background = background.constantState!!.newDrawable()
        // Category 5 items are activated by tapping the whole card instead of the button
        if (categoryId==5){
            // Nothing here sets the button back to VISIBLE. This holds because categoryId cannot
            // differ between rows.
            view.findViewById<Button>(R.id.activate_button).visibility=View.GONE
            view.findViewById<CardView>(R.id.daqiqa_item_card).setOnClickListener{
                daqiqaListener(t)
            }

        }
    }
}
