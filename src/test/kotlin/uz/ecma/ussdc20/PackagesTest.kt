/*
 * Robolectric tests, each run against a Backend started before it and stopped after it, that walk
 * the main menu's package sections. The row helper opens a section and selects one of its two
 * tabs. It then waits for that tab's page fragment to show a first row, checks the page holds
 * exactly one item, and returns that row. The first test loops over four sections, checking for
 * each the code that is dialled and the info dialog's text before going home. The second checks
 * that a tab-1 minutes card has no visible button and dials when the card itself is tapped.
 */
package uz.ecma.ussdc20

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uz.ecma.ussdc20.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class PackagesTest {
    @Before
    fun backend() = Backend.start()

    @After
    fun stop() = Backend.stop()

    /**
     * Opens the section's tab, checks it lists its category's one item, and answers that item's row.
     */
    private fun MainActivity.row(menu: Int, tab: Int): View {
        click(menu)
        // Both tabs must exist before one is selected, otherwise getTabAt(1) would answer null.
        val tabs = screen.view!!.findViewById<TabLayout>(R.id.tabs)
        waitUntil { tabs.tabCount == 2 }
        tabs.getTabAt(tab)!!.select()
        var list: RecyclerView? = null
        waitUntil {
            // The page fragment is looked up by the tag "f" plus the tab index, so "f0" or "f1".
            // It is re-read on every poll because the page and its first view holder may appear
            // only after selection.
            list = screen.childFragmentManager.findFragmentByTag("f$tab")?.view as RecyclerView?
            list?.findViewHolderForAdapterPosition(0) != null
        }
        assertEquals(1, list!!.adapter!!.itemCount)
        return list!!.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun eachSectionListsItsCategoriesItemsDialsThemAndShowsTheCategoryInfo() {
        val activity = startApp()
        listOf(
            Triple(R.id.menu_internet, "*147*1#", "Bir kunga"), Triple(R.id.menu_sms, "*171*1#", "SMS bir kunga"),
            Triple(R.id.menu_daqiqa, "*103*1#", "Tarmoq ichida"), Triple(R.id.menu_service, "*160*1#", "Asosiy xizmatlar")
        ).forEach { (menu, code, info) ->
            val row = activity.row(menu, 0)
            // A row with no activate_button view falls back to being tapped itself.
            val button = row.findViewById<View>(R.id.activate_button) ?: row
            // schemeSpecificPart decodes the Uri, so "tel:*147*1%23" compares as "*147*1#".
            assertEquals(code, activity.tap(button)!!.data!!.schemeSpecificPart)
            shadowOf(activity).clickMenuItem(R.id.info_menu)
            idle()
            assertEquals(info, ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text)
            // The dialog is closed before going home, so the next section starts with no dialog
            // open.
            ShadowDialog.getLatestDialog().dismiss()
            activity.click(R.id.btn_home)
        }
    }

    @Test
    fun minutesOfCategoryFiveAreActivatedByTappingTheCard() {
        val activity = startApp()
        val row = activity.row(R.id.menu_daqiqa, 1)
        assertEquals(View.GONE, row.findViewById<View>(R.id.activate_button).visibility)
        assertEquals("*103*5#", activity.tap(row)!!.data!!.schemeSpecificPart)
    }
}
