/*
 * Runs the main screen: it sets up the toolbar, drawer, bottom bar and an operator pager, then
 * drives them from MainActivityViewModel LiveData. onCreated works in a fixed order. It lists SIM
 * cards, applies the stored language and requests phone permissions, then wires the views and
 * observes menuList, operators, error and renderView. The prev and next buttons or a swipe pick a
 * pager position, which becomes an operator id passed to setCurrentOperator, and renderView then
 * repaints the operator image and background. Destination changes switch the toolbar between
 * drawer and back modes and reveal the info and share items per screen. A Handler loop and a local
 * broadcast receiver live as long as the activity and are released in onDestroy.
 */
package uz.ecma.ussdc20.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import java.util.Locale
import javax.inject.Inject
import uz.ecma.data.local.SimCards
import uz.ecma.domain.models.Menu
import uz.ecma.domain.models.Operator
import uz.ecma.domain.models.TokenBody
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.domain.usecase.Interactor
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.adapters.OperatorPagerAdapter
import uz.ecma.ussdc20.ui.base.BaseActivity
import uz.ecma.ussdc20.util.RunUssd
import uz.ecma.ussdc20.viewmodles.ViewModelProvideFactory

/**
 * The deprecation suppression covers platform calls used below, such as Handler(),
 * activeNetworkInfo, Configuration.locale, updateConfiguration and the synchronous instance-id
 * token getter.
 */
@Suppress("DEPRECATION")
class MainActivity : BaseActivity(R.layout.activity_main) {

    /**
     * Created in onCreated through providerFactory, so the observers, click handlers and
     * permission callback can only use it after that call.
     */
    lateinit var mainActivityViewModel: MainActivityViewModel

    @Inject
    lateinit var providerFactory: ViewModelProvideFactory

    @Inject
    lateinit var language: Language

    @Inject
    lateinit var opImage: MutableList<Bitmap>

    @Inject
    lateinit var opImageCurrent: MutableList<Bitmap>

    @Inject
    lateinit var listColor: MutableList<Int>

    @Inject
    lateinit var currentOperator: CurrentOperator

    @Inject
    lateinit var interactor: Interactor

    @Inject
    lateinit var simCards: SimCards

    /**
     * Both menu items are assigned in onCreateOptionsMenu, so code that can run earlier has to
     * check ::infoMenu.isInitialized before touching them.
     */
    private lateinit var shareMenu: MenuItem
    private lateinit var infoMenu: MenuItem
    private lateinit var navView: NavigationView
    /**
     * Public and assigned in onCreated from nav_host_fragment; every navigating click handler
     * below goes through it.
     */
    lateinit var controller: NavController
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var progress: ProgressBar
    private lateinit var pager: ViewPager
    /**
     * Replaced with a new adapter each time the operators LiveData emits a non-empty list; the
     * prev and next buttons read its count for wrapping.
     */
    private lateinit var pagerAdapter: OperatorPagerAdapter
    private lateinit var toolbar: Toolbar
    private lateinit var hideImage: AppCompatImageView


    companion object {
        /**
         * Held in the companion object, so one value is shared by every MainActivity instance and
         * can be read without one.
         */
        var adsCurrentItem = 0
    }

    /**
     * Filled only by the menuList observer and empty until its first emission, which is why the
     * telegram click reads index 0 inside a try.
     */
    private var menuList: ArrayList<Menu> = ArrayList()


    override fun onCreated(savedInstanceState: Bundle?) {

        // SIM cards are listed before any click handler asks simCards for a slot; the list is
        // rebuilt in onRequestPermissionsResult once permission is granted.
        simCards.listCard(this)
        // setLocale runs before the label texts below are read from resources, so balans_text,
        // traffic_text, operator_text and setting_text come out in the chosen language.
        setLocale()
        // Asked early; a grant later triggers a SIM reload and getOperator in
        // onRequestPermissionsResult.
        requestPermissions()
        hideImage = findViewById(R.id.hide_screen_view)
        progress = findViewById(R.id.progress_home)
        pager = findViewById(R.id.operator_viewpager)

        // Listens for local broadcasts with action "update"; onDestroy unregisters it, so the
        // receiver lives exactly as long as the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, IntentFilter("update"))
        // The progress bar and hide_screen_view cover the screen until the operators or error
        // observer calls hideProgress.
        showProgress()

        mainActivityViewModel = ViewModelProvider(this, providerFactory).get(MainActivityViewModel::class.java)
        mainActivityViewModel.menuList.observe(this, object : Observer<List<Menu>> {
            override fun onChanged(t: List<Menu>?) {
                // Each emission is copied into a new ArrayList, so the telegram click reads the
                // latest menu list.
                menuList = ArrayList(t!!)
            }
        })

        controller = Navigation.findNavController(this, R.id.nav_host_fragment)
        // Called after the view model exists, because the token callback sends through
        // mainActivityViewModel.
        getFirebaseToken()

        findViewById<ImageView>(R.id.filter).setOnClickListener {
            // Filter and news only navigate once currentOperator.operator is non-null, and clicks
            // before that are ignored.
            if (checkCurrentOperator()) {
                controller.navigate(R.id.filterTariffScreen)
            }
        }

        findViewById<ImageView>(R.id.news).setOnClickListener {
            if (checkCurrentOperator()) {
                controller.navigate(R.id.newsAndStockScreen)
            }
        }

        findViewById<ImageView>(R.id.open_payme).setOnClickListener(OpenPaymeClickListener(this))
        findViewById<ImageView>(R.id.share).setOnClickListener {
            val sharingIntent = ShareCompat.IntentBuilder.from(this)
            sharingIntent.setType("text/plain")
            sharingIntent.setChooserTitle(resources.getString(R.string.ulashish))
            // The shared text is the store page address built from this app's packageName.
            sharingIntent.setText("http://play.google.com/store/apps/details?id=$packageName")
            sharingIntent.startChooser()

        }
        findViewById<ImageView>(R.id.telegram).setOnClickListener {
            try {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(menuList[0].botUrl)
                startActivity(i)
            } catch (e: Exception) {
                // no bot link loaded or no app can open it
            }
        }


        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The up indicator and the toolbar icon both use the bars drawable, and the toolbar's own
        // navigation listener opens the drawer, so these clicks do not go through
        // onOptionsItemSelected.
        supportActionBar!!.apply {
            setHomeAsUpIndicator(R.drawable.bars)
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }
        drawerLayout = findViewById(R.id.drawer_layout)
        navView = findViewById(R.id.navigationViewMain)
        // The drawer menu is inflated in code, and its item clicks go to NavigationItemListener,
        // which is given this activity.
        findViewById<NavigationView>(R.id.navigationViewMain).inflateMenu(R.menu.nav_view_menu)
        findViewById<NavigationView>(R.id.navigationViewMain).setNavigationItemSelectedListener(NavigationItemListener(this))
        toolbar.run {
            setNavigationIcon(R.drawable.bars)
            title = ""
            setNavigationOnClickListener {
                drawerLayout.openDrawer(GravityCompat.START)
            }
        }
        // Runs on every destination change, the start destination included. Home shows the
        // operator part and menu list, and any other screen hides them and turns the navigation
        // icon into a back arrow.
        controller.addOnDestinationChangedListener { _: NavController, nd: NavDestination, _: Bundle? ->
            if (nd.id == R.id.navigation_home) {
                setNavClick()
            } else
                goneToolbarIcons()


            // languageScreen2 gets a bare screen with the toolbar, bottom bar, transparent
            // background and home button hidden, and the next other destination restores them. The
            // restore only runs while the toolbar is hidden, so other moves leave visibility
            // alone.
            if (nd.id != R.id.languageScreen2) {
                if (!toolbar.isVisible) {
                    toolbar.visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.bottom_view).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.home_background_transparent).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.btn_home).visibility = View.VISIBLE

                }

            } else {
                toolbar.visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.bottom_view).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.home_background_transparent).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.btn_home).visibility = View.GONE
            }

            // Both setNavClick and goneToolbarIcons above hide infoMenu and shareMenu first, so
            // only the screens listed here show them. This is skipped while onCreateOptionsMenu has
            // not yet assigned both items, as in a recreated activity.
            if (::infoMenu.isInitialized) when (nd.id) {
                R.id.tariffItemScreen -> {
                    infoMenu.run {
                        isVisible = true
                    }

                    shareMenu.run {
                        isVisible = true
                    }
                }

                R.id.smsPackagesScreen -> {
                    infoMenu.run {
                        isVisible = true
                    }

                }

                R.id.internetScreen -> {
                    infoMenu.run {
                        isVisible = true
                    }

                }
                R.id.daqiqaCategoryScreen -> {
                    infoMenu.run {
                        isVisible = true
                    }

                }
                R.id.serviceCategoryScreen -> {
                    infoMenu.run {
                        isVisible = true
                    }

                }
            }
        }

        // Any error emission, whatever its text, removes the progress cover and opens the closing
        // dialog.
        mainActivityViewModel.error.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                hideProgress()
                closeApplication()
            }
        })


        findViewById<LinearLayout>(R.id.traffic).setOnClickListener {
            // Example path: on API 23 or later with at least one SIM listed, the current
            // operator's name is looked up in simCards. If it is found, networkUssd runs with that
            // SIM's slot number; if not, a toast names the operator. On older APIs, or with no SIM
            // listed, the code runs without a slot.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mainActivityViewModel.simCards.simCards.isNotEmpty()) {
                if (mainActivityViewModel.simCards.isHave(currentOperator.operator!!.name!!))
                    RunUssd.newCall(this, currentOperator.operator!!.networkUssd, mainActivityViewModel.simCards.getSlotNumber(currentOperator.operator!!.name!!))
                else
                    Toast.makeText(this, "Sizning telefoningizda ${currentOperator.operator!!.name} sim kartasi mavjud emas", Toast.LENGTH_SHORT).show()
            } else {
                RunUssd.call(this, currentOperator.operator!!.networkUssd)
            }
        }

        // Same branching as the traffic click, but using balansUssd instead of networkUssd.
        findViewById<LinearLayout>(R.id.balance).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mainActivityViewModel.simCards.simCards.isNotEmpty()) {
                if (mainActivityViewModel.simCards.isHave(currentOperator.operator!!.name!!))
                    RunUssd.newCall(this, currentOperator.operator!!.balansUssd, mainActivityViewModel.simCards.getSlotNumber(currentOperator.operator!!.name!!))
                else
                    Toast.makeText(this, "Sizning telefoningizda ${currentOperator.operator!!.name} sim kartasi mavjud emas", Toast.LENGTH_SHORT).show()
            } else {
                RunUssd.call(this, currentOperator.operator!!.balansUssd)
            }
        }

        findViewById<LinearLayout>(R.id.account).setOnClickListener {
            controller.navigate(R.id.contactScreen)
        }

        // Opens languageScreen2, where the destination listener hides the toolbar and bottom bar.
        findViewById<LinearLayout>(R.id.setting).setOnClickListener {
            controller.navigate(R.id.languageScreen2)
        }


        // Pops one back-stack entry per click and does nothing on the home destination, so from a
        // screen two levels deep it takes two clicks to get home.
        findViewById<AppCompatImageView>(R.id.btn_home).setOnClickListener {
            if (controller.currentDestination!!.id != R.id.navigation_home) {
                controller.popBackStack()
            }
        }

        findViewById<TextView>(R.id.balans_text).run {
            text = resources.getString(R.string.balance)
        }
        findViewById<TextView>(R.id.traffic_text).run {
            text = resources.getString(R.string.trafik)
        }
        findViewById<TextView>(R.id.operator_text).run {
            text = resources.getString(R.string.operator)
        }
        findViewById<TextView>(R.id.setting_text).run {
            text = resources.getString(R.string.setting_title)
        }


        // Each non-empty emission copies the list into operators for onPageSelected, builds a
        // fresh adapter and makes the first operator current. An empty list is handled like an
        // error and ends in the closing dialog.
        mainActivityViewModel.operators.observe(this, object : Observer<ArrayList<Operator>> {
            override fun onChanged(list: ArrayList<Operator>?) {
                hideProgress()
                if (list!!.isNotEmpty()) {
                    operators = ArrayList(list)
                    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible operator page
                    // in the resumed state.
                    pagerAdapter = OperatorPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list)
                    pager.adapter = pagerAdapter
                    mainActivityViewModel.setCurrentOperator(list[0].id!!)
                } else {
                    closeApplication()
                }
            }
        })

        // Wraps around: with a count of 3, prev from item 0 goes to 2, and next from item 2 goes
        // to 0.
        findViewById<AppCompatImageView>(R.id.prev_btn).setOnClickListener {
            if ((pager.currentItem - 1) >= 0)
                pager.currentItem = pager.currentItem - 1
            else
                pager.currentItem = pagerAdapter.count - 1
        }

        findViewById<AppCompatImageView>(R.id.next_btn).setOnClickListener {
            if ((pager.currentItem + 1) < pagerAdapter.count)
                pager.currentItem = pager.currentItem + 1
            else
                pager.currentItem = 0
        }

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The size check keeps position inside operators before the page is turned into an
            // operator id for setCurrentOperator.
            override fun onPageSelected(position: Int) {
                if (operators.size > position) {
                    val id = operators[position].id
                    mainActivityViewModel.setCurrentOperator(id!!)
                }

            }

        })

        // Each current-operator emission repaints the operator image and root background through
        // renderView.
        mainActivityViewModel.renderView.observe(this, renderView)
        // switches the ads every 5 seconds
        // The runnable reposts itself after each run, so setChangeAds(true) fires every 5000 ms
        // until onDestroy removes it.
        handler.postDelayed(object : Runnable {
            override fun run() {
                mainActivityViewModel.setChangeAds(true)
                handler.postDelayed(this, 5000)
            }
        }, 5000)
    }

    /**
     * Created while the activity is constructed on the main thread, so the ads runnable runs on
     * the main looper.
     */
    private val handler = Handler()

    /**
     * Mirrors the list given to the pager adapter, so onPageSelected can turn a page position into
     * an operator id.
     */
    private var operators: ArrayList<Operator> = ArrayList()

    /**
     * item.position indexes opImage, opImageCurrent and listColor in parallel, so each list needs an
     * entry for every operator position. opImageCurrent wins whenever it is non-empty.
     */
    private val renderView: Observer<Operator> = object : Observer<Operator> {
        override fun onChanged(item: Operator?) {
            if (item != null) {
                findViewById<AppCompatImageView>(R.id.iv_operator).run {
                    if (opImageCurrent.isNotEmpty())
                        setImageBitmap(opImageCurrent[item.position!!])
                    else
                        setImageBitmap(opImage[item.position!!])
                }
                findViewById<LinearLayout>(R.id.root_view).setBackgroundColor(listColor[item.position!!])
            }
        }
    }

    /**
     * Converts a fixed 125 dp to pixels using the context's display density; at density 2.0 it
     * returns 250f.
     */
    private fun pxFromDp(context: Context): Float {
        return 125f * context.resources.displayMetrics.density
    }


    /**
     * True once an operator has been made current; the filter and news clicks depend on it.
     */
    private fun checkCurrentOperator(): Boolean {
        return currentOperator.operator != null
    }

    /**
     * The progress bar and the cover image are always hidden together and shown together.
     */
    fun hideProgress() {
        progress.visibility = View.GONE
        hideImage.visibility = View.GONE
    }

    fun showProgress() {
        progress.visibility = View.VISIBLE
        hideImage.visibility = View.VISIBLE
    }

    /**
     * Shows a dialog whose OK button finishes the activity. It is used both for error emissions
     * and for an empty operator list.
     */
    fun closeApplication() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Xatolik")
        builder.setMessage("Ma'lumotlarni yuklashda xatolik ro'y berdi. Iltimos qaytadan urinib ko'ring.")
        builder.setPositiveButton("OK", object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface?, i: Int) {
                finish()
                di!!.dismiss()
            }
        })
        builder.show()

    }

    /**
     * Does nothing when offline. Otherwise the completion callback tries the task's token first,
     * then the synchronous token getter, then a fixed fallback, so sendToken always receives a
     * non-empty value.
     */
    private fun getFirebaseToken() {
        if (isNetworkConnected()) {
            var token: String = ""
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                override fun onComplete(task: Task<InstanceIdResult>) {
                    if (task.isSuccessful && task.result != null) {
                        token = task.result!!.token
                    } else if (FirebaseInstanceId.getInstance().token != null) {
                        token = FirebaseInstanceId.getInstance().token!!
                    }

                    // fallback value when no Firebase token could be obtained
                    if (token == "")
                        token = "AGsuy134DJt78gIWikas5a162u3ryweyr8923rkjdfie"


                    mainActivityViewModel.sendToken(TokenBody(token))
                }

            })
        }
    }

    /**
     * Any active network counts, without checking whether it is actually connected.
     */
    private fun isNetworkConnected(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo != null
    }

    /**
     * Example: "RUS" gives "ru", "ENGLISH" gives "en", and every other Language name gives "uz".
     * Both the default locale and the resources configuration are updated, and only resources read
     * after this call pick up the change.
     */
    private fun setLocale() {
        val lang = if (language.name == "RUS") {
            "ru"
        } else if (language.name == "ENGLISH") {
            "en"
        } else "uz"
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.locale = locale
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Acts only while menu_list is hidden, so repeated home arrivals change nothing. It restores
     * the drawer icon and listener that goneToolbarIcons replaced, then hides both menu items.
     */
    private fun setNavClick() {
        if (findViewById<ConstraintLayout>(R.id.menu_list).visibility != View.VISIBLE) {
            findViewById<ConstraintLayout>(R.id.operator_part).visibility = View.VISIBLE

            toolbar.run {
                setNavigationIcon(R.drawable.bars)
                title = ""
                setNavigationOnClickListener {
                    drawerLayout.openDrawer(GravityCompat.START)
                }
            }
            findViewById<ConstraintLayout>(R.id.menu_list).visibility = View.VISIBLE
            infoMenu.isVisible = false
            shareMenu.isVisible = false
        }
    }

    /**
     * The back-arrow swap only happens when menu_list was visible, that is, on leaving home; moves
     * between other screens just hide operator_part and the menu items again. The LOLLIPOP branch
     * uses the getDrawable overload that takes the theme.
     */
    private fun goneToolbarIcons() {
        findViewById<ConstraintLayout>(R.id.menu_list).run {
            if (visibility == View.VISIBLE) {
                toolbar.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        setNavigationIcon(resources.getDrawable(R.drawable.ic_arrow_back_black_24dp, theme))
                    else
                        setNavigationIcon(resources.getDrawable(R.drawable.ic_arrow_back_black_24dp))
                    setNavigationOnClickListener {
                        onBackPressed()
                    }
                }
                visibility = View.GONE
            }

        }
        findViewById<ConstraintLayout>(R.id.operator_part).run {
            visibility = View.GONE
        }
        if (::infoMenu.isInitialized) {
            infoMenu.isVisible = false
            shareMenu.isVisible = false
        }
    }

    /**
     * Takes a string resource id, not literal text.
     */
    fun setToolbarName(title: Int) {
        toolbar.setTitle(title)
    }


    /**
     * Only permissions not yet granted are requested, under request code 1; if both are already
     * granted, nothing is asked.
     */
    private fun requestPermissions() {
        val list = ArrayList<String>()
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            list.add(Manifest.permission.READ_PHONE_STATE)
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            list.add(Manifest.permission.CALL_PHONE)
        if (list.size != 0) {
            ActivityCompat.requestPermissions(this, list.toTypedArray(), 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked. Example: if READ_PHONE_STATE was already granted, only
        // CALL_PHONE was requested, so grantResults[0] is the CALL_PHONE result. A grant then
        // relists SIM cards and reloads the operators.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            simCards.listCard(this)
            mainActivityViewModel.getOperator()
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * becomes false; flag 0 asks for no extra package data.
     */
    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: android.view.Menu?): Boolean {
        // Both items start hidden. The destination listener shows them on certain screens, and
        // setNavClick and goneToolbarIcons hide them again.
        menuInflater.inflate(R.menu.info_menu, menu)
        menu?.run {
            infoMenu = findItem(R.id.info_menu)
            infoMenu.isVisible = false
            shareMenu = findItem(R.id.share_tariff)
            shareMenu.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Info and share clicks reach the view model through clickInfo and clickShare. Returning false
     * for every item leaves the click marked as not handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.info_menu)
            mainActivityViewModel.clickInfo(true)
        else if (item.itemId == R.id.share_tariff)
            mainActivityViewModel.clickShare(true)
        return false
    }


    /**
     * Built with this activity when the activity is constructed and registered in onCreated for
     * the "update" action.
     */
    private val mMessageReceiver: BroadcastReceiver = MessageReceiver(this)

    /**
     * Unregistering the receiver and clearing the handler stop both the broadcasts and the
     * repeating ads runnable before the activity goes away.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
