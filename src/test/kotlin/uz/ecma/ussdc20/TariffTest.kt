/*
 * Robolectric tests of the tariff screens, each against a Backend started before it and stopped
 * after it. The first test goes from the tariff menu to a category tab and opens a tariff. It
 * checks the tariff's dial intent and info dialog, then follows a similar tariff. The second opens
 * a tariff with "-" as its code and checks that the dial and share buttons stay hidden until a
 * similar tariff is opened. The third filters by price range and operator, opens a result, and
 * then checks that a low range gives an empty list. Lists are compared by tariff ids, polled until
 * the adapters hold the expected data.
 */
package uz.ecma.ussdc20

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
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
import uz.ecma.domain.models.Tariff
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc20.ui.adapters.TariffPlansAdapter
import uz.ecma.ussdc20.ui.main.MainActivity
import uz.ecma.ussdc20.ui.main.tariff.list.TariffPlansScreen
import uz.ecma.ussdc20.util.range_seekbar.RangeSeekBar

@RunWith(RobolectricTestRunner::class)
class TariffTest {
    @Before
    fun backend() = Backend.start()

    @After
    fun stop() = Backend.stop()

    /**
     * This is null while the list has no adapter or no submitted list, so waits comparing it to
     * listOf(1) simply keep polling.
     */
    private fun RecyclerView.tariffs(): List<Int?>? = (adapter as TariffPlansAdapter?)?.currentList?.map { it.id }

    /**
     * This waits until the row at the position is laid out before clicking it. Clicking before
     * then would fail on findViewHolderForAdapterPosition's null.
     */
    private fun MainActivity.tap(list: RecyclerView, position: Int = 0) {
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun Fragment.list(id: Int = R.id.list) = view!!.findViewById<RecyclerView>(id)

    @Test
    fun categoriesListTheirTariffsAndATariffOpensWithDialInfoAndSimilarOnes() {
        val activity = startApp()
        activity.click(R.id.menu_tariff)
        val tabs = activity.screen.view!!.findViewById<TabLayout>(R.id.tabs)
        waitUntil { tabs.tabCount == 2 }
        assertEquals("Internet", tabs.getTabAt(1)!!.text)
        // A lambda, so each call re-reads the child fragments, because tab pages are added as tabs
        // are selected.
        val pages = { activity.screen.childFragmentManager.fragments.filterIsInstance<TariffPlansScreen>() }
        waitUntil { pages().firstOrNull()?.list()?.tariffs() == listOf(1) }
        tabs.getTabAt(1)!!.select()
        waitUntil { pages().any { it.list().tariffs() == listOf(5) } }
        // The page is chosen by its contents, [5], rather than by index, since the order of the
        // fragments is not relied on.
        activity.tap(pages().first { it.list().tariffs() == listOf(5) }.list())

        assertEquals(R.id.tariffItemScreen, activity.controller.currentDestination!!.id)
        val item = activity.screen.view!!
        assertEquals("Tarif 5", item.findViewById<TextView>(R.id.title).text)
        // dataString keeps the encoding, so '#' stays "%23" here, unlike the schemeSpecificPart
        // checks elsewhere.
        assertEquals("tel:*111*5%23", activity.click(R.id.btn, item)!!.dataString)
        shadowOf(activity).clickMenuItem(R.id.info_menu)
        waitUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals("Daqiqa, SMS, internet", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text)
        ShadowDialog.getLatestDialog().dismiss()
        val similar = activity.screen.list(R.id.same_tariff_list)
        waitUntil { similar.tariffs() == listOf(1) }
        activity.tap(similar)
        // item was captured before the tap. This checks that the same view now shows tariff 1, not
        // that a new screen appeared.
        assertEquals("Tarif 1", item.findViewById<TextView>(R.id.title).text)
    }

    @Test
    fun aTariffWithNoCodeHasNoDialOrShareButtonUntilOneWithACodeIsShown() {
        val activity = startApp()
        // A ussdCode of "-" is the case this test treats as having no code to dial.
        val tariff = Tariff(id = 8, ussdCode = "-", price = 80000, image = "t8.jpg", nameUz = "Tarif 8", descriptionUz = "", batafsilUz = "")
        // The tariff is opened directly with this Tariff object, without going through a list.
        TariffPlansScreen.open(activity.screen, tariff, Language.UZBEK)
        idle()
        assertEquals(View.GONE, activity.screen.view!!.findViewById<View>(R.id.btn).visibility)
        assertEquals(View.GONE, activity.screen.view!!.findViewById<View>(R.id.share_tariff).visibility)
        val similar = activity.screen.list(R.id.same_tariff_list)
        // Tariff 4 is the similar tariff, and it has a code. Opening it must bring both buttons
        // back to VISIBLE.
        waitUntil { similar.tariffs() == listOf(4) }
        activity.tap(similar)
        assertEquals(View.VISIBLE, activity.screen.view!!.findViewById<View>(R.id.btn).visibility)
        assertEquals(View.VISIBLE, activity.screen.view!!.findViewById<View>(R.id.share_tariff).visibility)
    }

    @Test
    fun theFilterListsTheChosenOperatorsTariffsInsideTheRange() {
        val activity = startApp()
        activity.click(R.id.filter)
        // Setting the bar directly must update the label in the format "15000 – 60000 so'm".
        activity.screen.view!!.findViewById<RangeSeekBar>(R.id.range_seekbar).setProgress(15000f, 60000f)
        assertEquals("15000 – 60000 so'm", activity.screen.view!!.findViewById<TextView>(R.id.range_text).text)
        activity.click(R.id.show)
        val result = activity.screen
        waitUntil { result.list().tariffs() == listOf(5) }
        // Choosing the operator at position 1 changes the results from [5] to [2, 6]. The second
        // result, tariff 6, is then opened.
        activity.tap(result.list(R.id.operators), 1)
        waitUntil { result.list().tariffs() == listOf(2, 6) }
        activity.tap(result.list(), 1)
        assertEquals("Tarif 6", activity.screen.view!!.findViewById<TextView>(R.id.title).text)

        activity.click(R.id.btn_home)
        activity.click(R.id.filter)
        // A 0 to 5000 range matches no tariff, so the result list must end empty rather than keep
        // older results.
        activity.screen.view!!.findViewById<RangeSeekBar>(R.id.range_seekbar).setProgress(0f, 5000f)
        activity.click(R.id.show)
        waitUntil { activity.screen.list().tariffs() == emptyList<Int>() }
    }
}
