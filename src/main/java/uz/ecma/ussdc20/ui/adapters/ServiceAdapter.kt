/*
 * Binds each Service into an item_service row, showing its name, USSD code and description in the
 * given language and tinting the title, the code and an image background with one color. The id
 * and == lambdas are handed to SuperAdapter as its item and content checks. Tapping a row passes
 * that row's Service to serviceListener.
 */
package uz.ecma.ussdc20.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import uz.ecma.domain.models.Service
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.base.SuperAdapter

class ServiceAdapter(
    private val color: Int,
    private val language: Language,
    val serviceListener: (service: Service) -> Unit
) : SuperAdapter<Service>(
    R.layout.item_service,
    areItemsTheSame = { old, new -> old.id == new.id },
    areContentsTheSame = { old, new -> old == new }
) {

    override fun bind(t: Service, view: View, adapterPosition: Int) {


        view.apply {
            findViewById<TextView>(R.id.ussdTitlesServices).text = t.nameByLang(language)
            findViewById<TextView>(R.id.ussdServicesCode).text = t.ussdCode
            // A Service with no description for this language throws NullPointerException here,
            // before the colors and click listener are set.
            findViewById<TextView>(R.id.ussdDescriptionServices).text = t.descriptionByLang(language)!!
            findViewById<TextView>(R.id.ussdServicesCode).setTextColor(color)
            findViewById<ImageView>(R.id.imageView4).setBackgroundColor(color)
            findViewById<TextView>(R.id.ussdTitlesServices).setTextColor(color)

            // The listener is set again on every bind, so a recycled row view always reports the
            // Service it currently shows.
            setOnClickListener {
               serviceListener.invoke(t)
            }
        }
    }
}
