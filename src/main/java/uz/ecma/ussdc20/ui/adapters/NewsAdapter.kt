/*
 * Fills each item_news row with a News item's date, plus its name and description in the adapter's
 * language, and loads an image through Glide with the given drawable as placeholder. Tapping the
 * card opens a dialog with that name and description. Its positive button opens the item's url for
 * that language in an ACTION_VIEW intent.
 */
package uz.ecma.ussdc20.ui.adapters

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide

import uz.ecma.domain.models.News
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.base.SuperAdapter

class NewsAdapter(
    var context: Context,
    var imageUrl: String?,
    var language: Language,
    var image: Drawable
) : SuperAdapter<News>(R.layout.item_news, { old, new -> old.id == new.id }, { old, new -> old == new }) {


    override fun bind(t: News, view: View, adapterPosition: Int) {

        view.findViewById<TextView>(R.id.time).text = t.date
        view.findViewById<TextView>(R.id.name).text = t.getNameByLang(language)
        // The !! throws if the News has no description in this language.
        view.findViewById<TextView>(R.id.description).text = t.descriptionByLang(language)!!

        // The address is built from the adapter-wide imageUrl, not from t, so every row requests
        // the same image.
        Glide
            .with(context)
            .load("http://media-host.example/${imageUrl}")
            .placeholder(image)
            .into(view.findViewById<ImageView>(R.id.img))

        // These values are read once per bind and captured by the listener, so the dialog shows
        // what this bind saw.
        val name = t.getNameByLang(language)!!
        val description = t.descriptionByLang(language)!!
        val url = t.urlByLang(language)
        view.findViewById<CardView>(R.id.card).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val builder = AlertDialog.Builder(context)


                builder.setTitle(name)
                builder.setMessage(description)

                builder.setNegativeButton(
                    context.resources.getString(R.string.orqaga),
                    null
                )
                builder.setPositiveButton(context.resources.getString(R.string.batafsil)) { _, _ ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    context.startActivity(intent)
                }
                builder.show()
            }

        })
    }


}
