/*
 * Shows Operator items in item_operator rows and tracks one selected row. Every row is tinted with
 * the color at index id - 1 and shows the white image. The selected row swaps the filled
 * background for a tinted border and loads the colored image. olderView and olderOperator let a
 * tap reset the last highlighted row, and currentId lets a rebind restore the highlight. isFirst
 * makes the first bind of position 0 select that row and notify the listener. loadImage fetches
 * through Glide and falls back to a bitmap from the given lists.
 */
package uz.ecma.ussdc20.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import uz.ecma.domain.models.Operator
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.base.SuperAdapter

/**
 * colors, operatorsImage and imageCurrent are indexed by id - 1, so every operator id must lie
 * between 1 and their size. The listener receives the position and the operator.
 */
class OperatorAdapter(
    val context: Context,
    val lang: Language,
    private val colors: ArrayList<Int>,
    private val operatorsImage: ArrayList<Bitmap>,
    private val imageCurrent: ArrayList<Bitmap>,
    private val listener: (Int, Operator) -> Unit
) : SuperAdapter<Operator>(
    R.layout.item_operator,
    { old, new -> old.id == new.id },
    { old, new -> old == new }
) {
    // olderView and olderOperator hold the highlighted row so the next click can reset it.
    // currentId is the selected id, and -1 means none.
    private var olderView: View? = null
    private var olderOperator: Operator? = null
    // This is true until the first bind of position 0 auto-selects that row, and submitList sets
    // it to true again.
    private var isFirst: Boolean = true
    private var currentId: Int = -1

    override fun bind(item: Operator, view: View, adapterPosition: Int) {
        val imageView = view.findViewById<AppCompatImageView>(R.id.operator_image)
        val border = view.findViewById<AppCompatImageView>(R.id.item_border)
        val full = view.findViewById<AppCompatImageView>(R.id.item_full)
        val progressBar = view.findViewById<ProgressBar>(R.id.operator_progress)
        progressBar.visibility = View.VISIBLE
        val shape = ContextCompat.getDrawable(context, R.drawable.operator_item_border)!!
        val wrappedShape = DrawableCompat.wrap(shape)
        // For example, id 3 reads colors[2]. An id of 0, or one above the list size, throws.
        val color = colors[item.id!! - 1]
        DrawableCompat.setTint(wrappedShape, color)
        border.visibility = View.GONE
        full.visibility = View.VISIBLE
        border.background = shape

        // A single empty state set matches every state, so the filled image always takes the
        // item's color.
        full.supportImageTintList =
            ColorStateList(
                arrayOf(IntArray(0)),
                intArrayOf(colors[item.id!! - 1])
            )

        // Every bind starts from the unselected look, and the currentId case below overrides it.
        loadImage(item.imageWhite, operatorsImage[item.id!! - 1], imageView, progressBar)

        // This restores the selected look when the chosen item is rebound, such as after
        // scrolling, and makes this view the one to reset on the next tap.
        if (item.id!! == currentId) {
            border.visibility = View.VISIBLE
            full.visibility = View.GONE
            loadImage(item.image, imageCurrent[item.id!! - 1], imageView, progressBar)
            olderView = view
            olderOperator = item
        }
        view.setOnClickListener {
            // A tap on the view that is already highlighted does nothing. The position passed to
            // the listener is the one captured at this bind.
            if (olderView != view) {
                listener.invoke(adapterPosition, item)
                progressBar.visibility = View.VISIBLE
                // With nothing remembered, there is no old row to reset.
                if (olderView == null && olderOperator == null) {
                    olderView = view
                    olderOperator = item
                } else {
                    // Reset the previously selected item to its unselected look
                    olderView!!.findViewById<ProgressBar>(R.id.operator_progress).visibility = View.VISIBLE
                    loadImage(
                        olderOperator!!.imageWhite,
                        operatorsImage[olderOperator!!.id!! - 1],
                        olderView!!.findViewById(R.id.operator_image),
                        olderView!!.findViewById<ProgressBar>(R.id.operator_progress)
                    )
                    olderView!!.findViewById<AppCompatImageView>(R.id.item_border).visibility = View.GONE
                    olderView!!.findViewById<AppCompatImageView>(R.id.item_full).visibility = View.VISIBLE
                    olderView = view
                    olderOperator = item
                }
                currentId = item.id!!
                border.visibility = View.VISIBLE
                full.visibility = View.GONE
                loadImage(item.image, imageCurrent[item.id!! - 1], imageView, progressBar)
            }
        }
        // This runs once per list: the first row is selected and reported to the listener as if it
        // had been tapped, replacing any earlier currentId.
        if (isFirst && adapterPosition == 0) {
            listener.invoke(adapterPosition, item)
            currentId = item.id!!
            border.visibility = View.VISIBLE
            full.visibility = View.GONE
            loadImage(item.image, imageCurrent[item.id!! - 1], imageView, progressBar)
            olderView = view
            olderOperator = item
            isFirst = false
        }
    }

    // When there is no url and no active network, the fallback bitmap is set at once. Otherwise
    // Glide requests the url, where a null url becomes the text null, and both callbacks hide the
    // progress bar.
    private fun loadImage(url: String?, image: Bitmap, view: AppCompatImageView, progress: ProgressBar) {
        if (url == null && !isNetworkConnected()) {
            view.setImageBitmap(image)
        } else {
            Glide
                .with(context)
                .load("http://media-host.example/$url")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        progress.visibility = View.GONE
                        view.setImageBitmap(image)
                        // Returning true stops Glide from handling the failure itself, because the
                        // fallback bitmap is already set.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        progress.visibility = View.GONE
                        // Returning true tells Glide the drawable is already set. With no
                        // resource, the bitmap is set and false lets Glide continue.
                        return if (resource != null) {
                            view.setImageDrawable(resource)
                            true
                        } else {
                            view.setImageBitmap(image)
                            false
                        }
                    }

                })
                .into(view)
        }
    }

    // Clears the per-list selection state so the new list auto-selects position 0 again. currentId
    // is kept.
    override fun submitList(list: List<Operator>?) {
        isFirst = true
        olderView = null
        olderOperator = null
        super.submitList(list)
    }

    private fun isNetworkConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Any active network counts as connected, whether or not it can reach the image host.
        return connectivityManager.activeNetworkInfo != null
    }
}
