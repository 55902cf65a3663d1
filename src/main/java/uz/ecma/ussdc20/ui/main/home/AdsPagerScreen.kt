/*
 * Shows one advertisement as a pager page. Glide loads the ad's image from a fixed host joined
 * with the ad's image path, showing a placeholder drawable while it loads and when it fails.
 * Tapping the image opens the ad's url with an ACTION_VIEW intent. The Ads item is stored in the
 * fragment arguments under "data" by getInstance and read back through the data property, so pages
 * must be built with getInstance.
 */
package uz.ecma.ussdc20.ui.main.home

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import uz.ecma.domain.models.Ads
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.base.BaseScreen

class AdsPagerScreen : BaseScreen(R.layout.ads_pager_fragment) {
    /**
     * Reads the arguments again on every access. It throws if the arguments were never set or hold
     * no Ads under "data".
     */
    val data get() = arguments!!.getSerializable("data") as Ads


    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        val placeholder =
            ContextCompat.getDrawable(context!!, R.drawable.placeholder)
        Glide.with(context!!).load("http://images.example/" + data.image)
            .placeholder(placeholder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    view.findViewById<AppCompatImageView>(R.id.ads_image)
                        .setImageDrawable(placeholder)
                    // Returning true tells Glide the failure is handled, so the placeholder set
                    // just above stays in the view.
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
                        view.findViewById<AppCompatImageView>(R.id.ads_image)
                            .setImageDrawable(resource)
                    } else {
                        view.findViewById<AppCompatImageView>(R.id.ads_image)
                            .setImageDrawable(placeholder)
                    }
                    // Returning true stops Glide from setting the image on the target itself, so
                    // the drawable chosen above is the one shown.
                    return true
                }
            })
            .into(view.findViewById(R.id.ads_image))


        view.findViewById<AppCompatImageView>(R.id.ads_image).setOnClickListener{
            // A null url throws on !!, and startActivity throws when no app can handle the intent.
            // Either way the exception is caught and the tap does nothing.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(data.url!!.trim())
                startActivity(intent)
            } catch (e: Exception) {

            }
        }
    }

    companion object {


        fun getInstance(data: Ads): AdsPagerScreen {


            return AdsPagerScreen().apply { arguments = Bundle().apply { putSerializable("data", data) } }
        }
    }
}
