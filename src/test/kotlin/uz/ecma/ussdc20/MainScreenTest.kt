/*
 * Checks the main activity's own controls against the stub backend. It covers operator switching
 * with wrap-around and the error dialog when no operators can be loaded. It covers balance and
 * traffic calls routed by SIM slot. It also covers the toolbar, drawer, bottom bar, share and
 * external links, the options menu and the update broadcast.
 */
package uz.ecma.ussdc20

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.telephony.SubscriptionManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import uz.ecma.ussdc20.ui.main.MainActivity
import uz.ecma.ussdc20.ui.main.OpenPaymeClickListener

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun backend() = Backend.start()

    @After
    fun stop() = Backend.stop()

    /**
     * Operator ids are one more than pager positions, so position 3 waits for id 4. The header
     * image and root colour must then equal the activity's opImage and listColor entries at that
     * position.
     */
    private fun MainActivity.shows(position: Int) {
        waitUntil { currentOperator.operator!!.id == position + 1 }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((findViewById<ImageView>(R.id.iv_operator).drawable as BitmapDrawable).bitmap.sameAs(opImage[position]))
        assertEquals(listColor[position], (findViewById<LinearLayout>(R.id.root_view).background as ColorDrawable).color)
    }

    @Test
    fun startShowsTheFirstOperatorAndSwitchesWithWrapAround() {
        val activity = startApp()
        // The stub data has four operators, one page each.
        assertEquals(4, activity.findViewById<ViewPager>(R.id.operator_viewpager).adapter!!.count)
        activity.shows(0)
        assertEquals("Balans", activity.findViewById<TextView>(R.id.balans_text).text)
        assertEquals("Sozlamalar", activity.findViewById<TextView>(R.id.setting_text).text)
        // Previous from the first operator wraps to the last (position 3), and next from the last
        // wraps back to 0.
        activity.click(R.id.prev_btn)
        activity.shows(3)
        activity.click(R.id.next_btn)
        activity.shows(0)
        activity.click(R.id.next_btn)
        activity.shows(1)
    }

    /**
     * Starts a separate activity that cannot get operators and waits for its dialog. It then
     * checks the title and confirms that the positive button finishes the activity.
     */
    private fun errorDialog() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Xatolik", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noBackendOnFirstStartShowsTheErrorDialog() {
        // Stopping the backend before the start makes the operator load fail.
        Backend.stop()
        errorDialog()
    }

    @Test
    fun anEmptyOperatorListShowsTheErrorDialog() {
        // Deletes all four operators, so the load returns an empty list.
        repeat(4) { Backend.send("DELETE", "operator/${it + 1}", "") }
        errorDialog()
    }

    @Test
    fun balanceAndTrafficDialThroughTheOperatorsSim() {
        val app = RuntimeEnvironment.getApplication()
        // Sets up two active subscriptions, in slot 0 and slot 1, each with its own carrier name.
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("Beeline").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setCarrierName("Ucell").buildSubscriptionInfo()
        )
        val activity = startApp()
        activity.click(R.id.next_btn)
        activity.shows(1)
        // With the operator at position 1 shown, the balance code *100# is dialled as an
        // ACTION_CALL carrying slot extra 1, the second subscription's slot.
        val call = activity.click(R.id.balance)!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("*100#", call.data!!.schemeSpecificPart)
        assertEquals(1, call.getIntExtra("com.android.phone.extra.slot", -1))
        activity.click(R.id.next_btn)
        activity.shows(2)
        // For the operator at position 2, no call is started and a toast is shown instead.
        assertNull(activity.click(R.id.traffic))
        assertEquals("Sizning telefoningizda Mobiuz sim kartasi mavjud emas", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withNoSimDataBalanceDialsWithoutASlot() {
        // Without subscriptions, the traffic code is dialled with no slot extra. The # is
        // percent-encoded, so *104# appears as tel:*104%23.
        val call = startApp().click(R.id.traffic)!!
        assertEquals("tel:*104%23", call.dataString)
        assertFalse(call.hasExtra("com.android.phone.extra.slot"))
    }

    @Test
    fun toolbarDrawerAndBottomBarControls() {
        val activity = startApp()
        val destination = { activity.controller.currentDestination!!.id }
        // Each toolbar or bottom bar control is checked against the destination it opens,
        // returning home in between.
        activity.click(R.id.filter)
        assertEquals(R.id.filterTariffScreen, destination())
        activity.click(R.id.btn_home)
        activity.click(R.id.news)
        assertEquals(R.id.newsAndStockScreen, destination())
        activity.click(R.id.btn_home)
        assertEquals(R.id.navigation_home, destination())
        activity.click(R.id.account)
        assertEquals(R.id.contactScreen, destination())
        activity.click(R.id.btn_home)
        activity.click(R.id.setting)
        assertEquals(R.id.languageScreen2, destination())
        // The language screen hides the toolbar.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar).visibility)
        activity.click(R.id.btn_home)
        // Drawer entries navigate by their menu id.
        activity.findViewById<NavigationView>(R.id.navigationViewMain).menu.performIdentifierAction(R.id.smsPackagesScreen, 0)
        assertEquals(R.id.smsPackagesScreen, destination())
        activity.click(R.id.btn_home)

        // Share starts a chooser. The shared text is read from the intent it wraps and ends with
        // the app's id parameter.
        val share = activity.click(R.id.share)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=uz.ecma.ussdc20"))
        var telegram: Intent? = null
        // The telegram link arrives asynchronously, so the button is clicked repeatedly until it
        // starts an activity.
        waitUntil { activity.click(R.id.telegram)?.also { telegram = it } != null }
        assertEquals("https://t.me/example_ussd_bot", telegram!!.dataString)
        // Without the PAYME package installed, open_payme opens a page whose data ends with that
        // package's id. Once the package with a launcher activity is installed, the started intent
        // targets the package itself.
        assertTrue(activity.click(R.id.open_payme)!!.dataString!!.endsWith("id=" + OpenPaymeClickListener.PAYME))
        val packageManager = shadowOf(activity.packageManager)
        packageManager.installPackage(PackageInfo().apply { packageName = OpenPaymeClickListener.PAYME })
        val payme = ComponentName(OpenPaymeClickListener.PAYME, "Main")
        packageManager.addActivityIfNotPresent(payme)
        packageManager.addIntentFilterForActivity(payme, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        assertEquals(OpenPaymeClickListener.PAYME, activity.click(R.id.open_payme)!!.`package`)

        // The two options menu items only set flags on mainActivityViewModel, which are checked
        // after the looper runs.
        shadowOf(activity).clickMenuItem(R.id.info_menu)
        shadowOf(activity).clickMenuItem(R.id.share_tariff)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, activity.mainActivityViewModel.infoBtn.value)
        assertEquals(true, activity.mainActivityViewModel.shareTariff.value)
        // A local "update" broadcast sets refreshAds.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("update"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, activity.mainActivityViewModel.refreshAds.value)
    }
}
