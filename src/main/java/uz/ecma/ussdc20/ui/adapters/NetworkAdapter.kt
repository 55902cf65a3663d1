/*
 * Binds Network offers into item_network rows: the title shows the hajmiByLang value with its unit
 * moved to a second line, an info block stacks price, hajmi and muddat text for the chosen
 * language, and the activate button hands the offer to faollashtirish.
 */
package uz.ecma.ussdc20.ui.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.TextView

import uz.ecma.domain.models.Network
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.base.SuperAdapter

class NetworkAdapter(private val background: Drawable,private val color: Int,
                     private val language : Language,
                     var faollashtirish: (Network) -> Unit) : SuperAdapter<Network>(
    R.layout.item_network,
    { oldItem, newItem ->
        oldItem.id == newItem.id
    },
    { oldItem, newItem ->
        oldItem == newItem
    }) {

    override fun bind(t: Network, view: View, adapterPosition: Int) {
        // Put the size unit on its own line under the number
        val value=
            when{
                // Branches are tried in order and match case-sensitively, Latin units before
                // Cyrillic; hajmiByLang must not return null or !! throws. Example: "500 MB"
                // becomes "500", a newline, then "MB".
                t.hajmiByLang(language)!!.contains("MB")-> {
                    t.hajmiByLang(language)!!.replace("MB","").trim() + "\nMB"
                }
                t.hajmiByLang(language)!!.contains("МБ")-> {
                    t.hajmiByLang(language)!!.replace("МБ","").trim() + "\nМБ"
                }
                t.hajmiByLang(language)!!.contains("GB")-> {
                    t.hajmiByLang(language)!!.replace("GB","").trim() + "\nGB"
                }
                t.hajmiByLang(language)!!.contains("ГБ")-> {
                    t.hajmiByLang(language)!!.replace("ГБ","").trim() + "\nГБ"
                }
                else->{
                    // Values with none of the four units appear unchanged on one line.
                    t.hajmiByLang(language)!!
                }

            }


        view.findViewById<TextView>(R.id.titleInternet).text = value

        // Unlike the title, info keeps the raw hajmi text with its unit inline.
        val info = "${t.priceByLang(language)}\n${t.hajmiByLang(language)}\n${t.muddatByLang(language)}"
        view.findViewById<TextView>(R.id.infoInternet).text = info
        view.findViewById<TextView>(R.id.titleInternet).setTextColor(color)

        // newDrawable gives each row its own Drawable instance; constantState must be non-null.
        view.findViewById<Button>(R.id.activate_button).background = background.constantState!!.newDrawable()

        // Reset on each bind so a recycled row activates the offer it currently shows.
        view.findViewById<Button>(R.id.activate_button).setOnClickListener{

            faollashtirish(t)

        }

    }
}
