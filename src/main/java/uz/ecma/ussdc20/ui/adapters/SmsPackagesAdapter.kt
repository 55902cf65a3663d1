/*
 * Fills item_sms_packages rows with each Sms package's name, description and USSD code in the
 * given language, colors the title and code, and makes the activate button call smsListener with
 * that row's Sms.
 */
package uz.ecma.ussdc20.ui.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import uz.ecma.domain.models.Sms
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.base.SuperAdapter

/**
 * Rows match by id, and contents are compared with ==. Each row's button gets its own copy of the
 * background drawable passed in.
 */
class SmsPackagesAdapter(
    private val background: Drawable,
    private val color: Int,
    private val language: Language,
    val smsListener: (sms: Sms) -> Unit,

    ) : SuperAdapter<Sms>(
    R.layout.item_sms_packages,
    areItemsTheSame = { old, new -> old.id == new.id },
    areContentsTheSame = { old, new -> old == new }
) {
    override fun bind(t: Sms, view: View, adapterPosition: Int) {
        view.apply {
            findViewById<TextView>(R.id.titleSMS).text = t.nameByLang(language)
            // An Sms with no description for this language throws NullPointerException during
            // bind.
            findViewById<TextView>(R.id.infoSMS).text = t.descriptionByLang(language)!!
            findViewById<TextView>(R.id.ussdSMSCode).text = t.ussdCode
            findViewById<TextView>(R.id.titleSMS).setTextColor(color)
            findViewById<TextView>(R.id.ussdSMSCode).setTextColor(color)
            // Only the activate button triggers smsListener; a tap elsewhere on the row does
            // nothing here.
            findViewById<Button>(R.id.activate_button).setOnClickListener {
               smsListener.invoke(t)
            }
            // A separate drawable per button keeps bounds and pressed state from being shared
            // between rows; a background without a constant state throws NullPointerException.
            findViewById<Button>(R.id.activate_button).background =
                this@SmsPackagesAdapter.background.constantState!!.newDrawable()
        }

    }
}
