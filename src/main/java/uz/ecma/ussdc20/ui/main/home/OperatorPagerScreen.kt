/*
 * Shows one operator's logo as a pager page. Glide loads it from a fixed host joined with the
 * operator's image path. The placeholder is a bitmap picked from an injected list by operator id,
 * and it is shown while the image loads, when loading fails, and when Glide delivers a null
 * drawable. The Operator is stored in the fragment arguments under "data" by getInstance and read
 * back through the data property.
 */
package uz.ecma.ussdc20.ui.main.home

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import javax.inject.Inject
import uz.ecma.domain.models.Operator
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.base.BaseScreen

class OperatorPagerScreen : BaseScreen(R.layout.pager_operator_fragment) {
    val data get() = arguments!!.getSerializable("data") as Operator

    /**
     * Must be injected before onViewCreate runs, or reading this lateinit property throws.
     */
    @Inject lateinit var opImage: List<Bitmap>


    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

        // operator ids start at 1, the bitmap list at 0
        val placeholder =
            BitmapDrawable(resources, opImage[data.id!!-1])
        Glide.with(context!!).load("http://images.example/" + data.image)
            .placeholder(placeholder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    view.findViewById<AppCompatImageView>(R.id.operator_image)
                        .setImageDrawable(placeholder)
                    // Returning true marks the failure as handled, so Glide leaves the placeholder
                    // set just above in place.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {
                        view.findViewById<AppCompatImageView>(R.id.operator_image)
                            .setImageDrawable(resource)
                    } else {
                        view.findViewById<AppCompatImageView>(R.id.operator_image)
                            .setImageDrawable(placeholder)
                    }
                    // Returning true keeps Glide from writing into the view itself, so only the
                    // drawable chosen above is displayed.
                    return true
                }
            })
            .into(view.findViewById(R.id.operator_image))
    }

    companion object {


        fun getInstance(data: Operator): OperatorPagerScreen {


            return OperatorPagerScreen().apply { arguments = Bundle().apply { putSerializable("data", data) } }
        }
    }
}
