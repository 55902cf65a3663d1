/*
 * Shows one tariff from the fragment arguments: an image, a title and description in the
 * operator's colour, a USSD call button and a list of related tariffs. onViewCreate reads the
 * arguments, binds the views and view models and hands everything to reload. reload is called
 * again whenever a related tariff is tapped, so it redraws the screen in place. The fields
 * batafsilMain, telMain and titleMain hold the tariff currently shown. The info dialog and both
 * share paths read those fields, so they always follow the latest reload.
 */
package uz.ecma.ussdc20.ui.main.tariff_item

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import javax.inject.Inject

import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.adapters.TariffPlansAdapter
import uz.ecma.ussdc20.ui.base.BaseScreen
import uz.ecma.ussdc20.ui.main.MainActivity
import uz.ecma.ussdc20.ui.main.MainActivityViewModel
import uz.ecma.ussdc20.ui.main.filter_tariff.TariffResultViewModel
import uz.ecma.ussdc20.util.RunUssd
import uz.ecma.ussdc20.viewmodles.ViewModelProvideFactory

/**
 * Fragment whose toolbar info and share actions come through MainActivityViewModel flags, while
 * its own share button sends the same text directly.
 */
class TariffItemScreen : BaseScreen(R.layout.fragment_tarif_item) {
    private lateinit var imageView: ImageView
    private lateinit var descView: TextView
    private lateinit var titleTv: TextView
    private lateinit var btn: Button
    private lateinit var sameTariffList: RecyclerView
    private lateinit var scrollView: NestedScrollView
    private lateinit var shareBtn: AppCompatImageView

    lateinit var tariffPlansViewModel: TariffResultViewModel
    lateinit var mainActivityViewModel:MainActivityViewModel

    @Inject
    lateinit var providerFactory: ViewModelProvideFactory

    @Inject
    lateinit var currentOperator: CurrentOperator

    @Inject
    lateinit var listColor: List<Int>

    @Inject
    lateinit var language:Language

    /**
     * The screen's views must be bound before reload runs, because reload writes to them
     * immediately.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(R.string.tarif_rejalari)

        tariffPlansViewModel =
            ViewModelProvider(this, providerFactory).get(TariffResultViewModel::class.java)
        imageView = view.findViewById(R.id.img)
        descView = view.findViewById(R.id.desc)
        titleTv = view.findViewById(R.id.title)
        btn = view.findViewById(R.id.btn)
        sameTariffList = view.findViewById(R.id.same_tariff_list)
        scrollView = view.findViewById(R.id.scroll_view)
        shareBtn = view.findViewById(R.id.share_tariff)

        // Every key is force-unwrapped here or at the reload call, so opening this screen without
        // any of these arguments throws.
        val id = arguments!!.getInt("id")
        val image = arguments!!.getString("img")
        val desc = arguments!!.getString("desc")
        val batafsil = arguments!!.getString("batafsil")
        val title = arguments!!.getString("title")
        val tel = arguments!!.getString("tel")
        // Operator ids are treated as 1-based indexes into the injected colour list, so an
        // operator with id 2 takes listColor[1].
        val color = listColor[currentOperator.getOperator()!!.id!!-1]
        val price = arguments!!.getInt("price")

        // Scoped to the activity so toolbar clicks made there reach this fragment.
        mainActivityViewModel =
            ViewModelProvider(activity!!, providerFactory).get(MainActivityViewModel::class.java)
        // Shows batafsilMain, the detail text of the tariff on screen, not the one first passed
        // in.
        mainActivityViewModel.infoBtn.observe(viewLifecycleOwner, Observer {
            if (it != null && it){
                val alertDialog = AlertDialog.Builder(context!!)
                alertDialog.setTitle("INFO")
                alertDialog.setMessage(batafsilMain)
                alertDialog.setNegativeButton(resources.getString(R.string.orqaga),null)
                alertDialog.show()
                // Resetting the flag stops the dialog reopening when the observer attaches again
                // with the last value still true.
                mainActivityViewModel.clickInfo(false)
            }
        })

        // The share text puts the operator name and USSD code on the first line, then the title,
        // then a fixed app link.
        mainActivityViewModel.shareTariff.observe(viewLifecycleOwner, Observer {
            if (it != null && it){
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    telMain+"\n"
                )
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    currentOperator.getOperator()!!.name+" - "+ telMain + "\n" +
                            titleMain +
                            "\n" +
                            "\nhttps://play.google.com/store/apps/details?id=uz.ecma.ussdc20"
                )
                context!!.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        telMain
                    )
                )
                // Cleared for the same reason as the info flag, so a stored true does not relaunch
                // the chooser.
                mainActivityViewModel.clickShare(false)
            }
        })

        reload(image!!, desc!!, batafsil!!, title!!, tel!!, color, price, id)
    }

    var batafsilMain = ""
    var telMain = ""
    var titleMain = ""
    /**
     * Redraws the whole screen for one tariff and is re-entered from the related-list click with
     * that tariff's fields and the original colour.
     */
    private fun reload(
        img: String, desc: String, batafsil: String, title: String, tel: String,
        color: Int, price: Int, id: Int
    ) {
        // Updated first so the dialog and share handlers pick up this tariff.
        batafsilMain = batafsil
        telMain = tel
        titleMain = title

        // Requests related tariffs for this price and id. The results arrive later through the
        // tariff LiveData observed below.
        tariffPlansViewModel.getPriceSameTariff(price, id)

        // A code of "-" means nothing can be dialled, so the call and share buttons are hidden.
        if (tel == "-") {
            btn.visibility = View.GONE
            shareBtn.visibility = View.GONE
        } else {
            btn.visibility = View.VISIBLE
            shareBtn.visibility = View.VISIBLE
        }
        Glide.with(context!!).load("http://tariff-images.example/" + img).placeholder(R.drawable.placeholder)
            .into(imageView)
        descView.text = desc
        titleTv.text = title
        titleTv.setTextColor(color)
        val gradient = GradientDrawable()
        gradient.setColor(color)
        gradient.cornerRadius = 10F
        btn.background = gradient
        // The tinted background is applied to the share button. The GradientDrawable above does
        // the same for the call button with 10px corners.
        val shareDrawable = ContextCompat.getDrawable(context!!, R.drawable.share_btnbackground)!!
        DrawableCompat.setTint(DrawableCompat.wrap(shareDrawable), color)

        shareBtn.background = shareDrawable

        btn.setOnClickListener {
            RunUssd.call(context!!, tel)
        }

        // Each tap in the related list calls reload with that item's language-specific texts, then
        // scrolls to the top. An item with a null field throws.
        val adapterTariffPlans =
            TariffPlansAdapter(context!!, color, language) {
                reload(it.image!!,it.descriptionByLang(language)!!,it.batafsilByLang(language)!!,
                    it.nameByLang(language)!!,it.ussdCode!!,color,it.price!!,it.id!!)
                scrollView.scrollTo(0,0)
            }
        sameTariffList.layoutManager = LinearLayoutManager(context)
        sameTariffList.adapter = adapterTariffPlans
        // Because reload runs again on every tap, old observers are removed first so each list
        // update is submitted only once. The observer is tied to the fragment itself, not to its
        // view lifecycle.
        tariffPlansViewModel.tariff.removeObservers(this)
        tariffPlansViewModel.tariff.observe(this, Observer {
            adapterTariffPlans.submitList(it)
        })

        // Builds the same share intent as the toolbar path and also clears the shared flag.
        shareBtn.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                telMain+"\n"
            )
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                currentOperator.getOperator()!!.name+" - "+ telMain + "\n" +
                        titleMain +
                        "\n" +
                        "\nhttps://play.google.com/store/apps/details?id=uz.ecma.ussdc20"
            )
            context!!.startActivity(
                Intent.createChooser(
                    shareIntent,
                    telMain
                )
            )
            mainActivityViewModel.clickShare(false)
        }
    }

}
