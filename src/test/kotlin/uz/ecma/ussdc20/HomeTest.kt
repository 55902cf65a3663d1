/*
 * Checks the home screen's ad pager and menu. Ads follow the selected operator, move on by
 * themselves and open their url. A recreated activity keeps a single ad timer and its current
 * destination, and each menu entry reaches its section.
 */
package uz.ecma.ussdc20

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.ecma.ussdc20.ui.adapters.AdsPagerAdapter
import uz.ecma.ussdc20.ui.main.home.AdsPagerScreen

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Every test starts a fresh stub backend and stops it afterwards.
     */
    @Before
    fun backend() = Backend.start()

    @After
    fun stop() = Backend.stop()

    @Test
    fun adsOfTheOperatorMoveOnAndOpenTheirUrl() {
        val activity = startApp()
        val pager = activity.screen.view!!.findViewById<ViewPager>(R.id.ads_pager)
        val ads = { (pager.adapter as AdsPagerAdapter?)?.list?.map { it.id } }
        // In the stub data, operator 1 has ads 1 and 2 and operator 2 has ads 3 and 4.
        waitUntil { ads() == listOf(1, 2) }
        activity.click(R.id.next_btn)
        waitUntil { ads() == listOf(3, 4) }
        val before = pager.currentItem
        // Five seconds advance the pager by one page, wrapping over the two ads: from page 1 it
        // goes to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        idle()
        assertEquals((before + 1) % 2, pager.currentItem)
        val ad = (pager.adapter as AdsPagerAdapter).list[pager.currentItem]
        // Finds the page fragment that shows the current ad, then clicks the image inside that
        // page.
        val page = activity.screen.childFragmentManager.fragments.filterIsInstance<AdsPagerScreen>().first { it.data == ad }
        assertEquals(ad.url, activity.click(R.id.ads_image, page.view!!)!!.dataString)
    }

    @Test
    fun aRecreatedActivityKeepsItsScreensAndOneAdTimer() {
        val controller = startController()
        waitUntil { controller.get().screen.view!!.findViewById<ViewPager>(R.id.ads_pager).adapter?.count == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        controller.recreate()
        var changes = 0
        // observeForever can deliver the current value at once, so the count is reset before the
        // five seconds are measured. Exactly one change means only one timer survived the
        // recreation.
        controller.get().mainActivityViewModel.changeAds.observeForever { changes++ }
        changes = 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, changes)
        controller.get().click(R.id.menu_tariff)
        controller.recreate()
        // The tariff destination opened before the second recreation is still current afterwards.
        assertEquals(R.id.tariffScreen, controller.get().controller.currentDestination!!.id)
    }

    @Test
    fun theMenuOpensEachSection() {
        val activity = startApp()
        mapOf(
            R.id.menu_tariff to R.id.tariffScreen, R.id.menu_internet to R.id.internetScreen, R.id.menu_sms to R.id.smsPackagesScreen,
            R.id.menu_daqiqa to R.id.daqiqaCategoryScreen, R.id.menu_service to R.id.serviceCategoryScreen
        ).forEach { (menu, section) ->
            activity.click(menu)
            assertEquals(section, activity.controller.currentDestination!!.id)
            // Returning home between entries makes each click start from the home screen.
            activity.click(R.id.btn_home)
        }
    }
}
