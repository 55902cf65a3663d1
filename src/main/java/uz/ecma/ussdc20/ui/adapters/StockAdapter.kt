/*
 * Shows Aksiya entries in item_stock cards with the name, description and date in the given
 * language, plus two images loaded through Glide. Binding reads the entry, fills the holder's
 * views and sets a card click listener. The click opens an AlertDialog with the same name and
 * description. Its positive button opens the entry's url with an ACTION_VIEW intent, and its
 * negative button just closes the dialog.
 */
package uz.ecma.ussdc20.ui.adapters

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uz.ecma.domain.models.Aksiya
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc20.R

class StockAdapter(
    var context: Context,
    var imageUrl: String?,
    var language: Language,
    var data: List<Aksiya>?,
    var image: Drawable,
) : RecyclerView.Adapter<StockAdapter.ViewHolder>() {
    /**
     * Looks up the card's views once when the holder is created, so binding only sets values on
     * them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView
        var description: TextView
        val card: CardView
        var time: TextView
        val img: ImageView
        val image: ImageView

        init {
            name = itemView.findViewById(R.id.name)
            card = itemView.findViewById(R.id.card)
            img = itemView.findViewById(R.id.img)
            image = itemView.findViewById(R.id.image)
            time = itemView.findViewById(R.id.time)
            description = itemView.findViewById(R.id.description)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_stock, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // data must be non-null whenever RecyclerView binds or counts items.
        val aksiya = data!![position]
        val name = aksiya.nameByLang(language)!!
        // Name, url and description are all required. If any is missing, NullPointerException is
        // thrown before any view of the row is filled.
        val site = aksiya.url!!
        val description = aksiya.descriptionByLang(language)!!
        holder.name.text = name
        holder.description.text = description
        holder.time.text = aksiya.date

        // img gets the same picture in every row, built from the shared imageUrl, and the image
        // drawable shows until it loads.
        Glide.with(context)
            .load("http://images.example/$imageUrl")
            .placeholder(image).into(holder.img)

        // image shows this entry's own picture, with the placeholder resource shown until it
        // loads.
        Glide.with(context).load("http://images.example/${aksiya.image}")
            .placeholder(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.placeholder
                )
            )
            .into(holder.image)

        // name, description and site are captured at bind time, so the dialog always matches the
        // entry the card was last bound to.
        holder.card.setOnClickListener {

            val builder = AlertDialog.Builder(holder.card.context)
            builder.setTitle(name)
            builder.setMessage(description)
            builder.setNegativeButton(
                holder.card.context.resources.getString(R.string.orqaga),
                null
            )
            builder.setPositiveButton(
                holder.card.context.resources.getString(R.string.batafsil)
            ) { _: DialogInterface?, _: Int ->
                val intent = Intent(Intent.ACTION_VIEW)
                // The url is used as given. If no installed app can handle it, startActivity
                // throws ActivityNotFoundException.
                intent.data = Uri.parse(site)
                holder.card.context.startActivity(intent)
            }
            builder.show()
        }
    }

    /**
     * Null data throws here, before any row is bound.
     */
    override fun getItemCount(): Int {
        return data!!.size
    }
}
