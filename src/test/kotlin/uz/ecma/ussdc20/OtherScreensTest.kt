/*
 * Checks the contacts, news and stock lists and the language setting against the stub backend.
 * List rows are awaited until they are laid out. Activating a row dials its code or opens its url
 * after a confirming dialog. A chosen language is kept through later starts.
 */
package uz.ecma.ussdc20

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uz.ecma.ussdc20.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    @Before
    fun backend() = Backend.start()

    @After
    fun stop() = Backend.stop()

    /**
     * Waits until the list has the expected count and its first row is bound, so its holder can be
     * looked up.
     */
    private fun MainActivity.rows(id: Int, count: Int): RecyclerView {
        val list = screen.view!!.findViewById<RecyclerView>(id)
        waitUntil { list.adapter?.itemCount == count && list.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    /**
     * Taps the first row's card, accepts the dialog it opens and returns the data of the activity
     * that was started.
     */
    private fun MainActivity.moreOpens(list: RecyclerView): String {
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.card))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        return shadowOf(this).nextStartedActivity.dataString!!
    }

    @Test
    fun contactsOfTheOperatorDialAndNewsAndStocksOpenTheirUrl() {
        val activity = startApp()
        activity.click(R.id.account)
        val contacts = activity.rows(R.id.list, 2)
        assertEquals("Qisqa kod Beeline", contacts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.ussd_name).text)
        // The contact's code is dialled with # encoded as %23.
        assertEquals("tel:*100%23", activity.tap(contacts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.cardUssdCods))!!.dataString)
        activity.click(R.id.btn_home)
        activity.click(R.id.news)
        assertEquals("https://example.com/news/1/uz", activity.moreOpens(activity.rows(R.id.news_list, 1)))
        assertEquals("https://example.com/aksiya/1", activity.moreOpens(activity.rows(R.id.stock_list, 1)))
    }

    @Test
    fun aChosenLanguageIsKeptAndTheAppComesBackInIt() {
        val activity = startApp()
        activity.click(R.id.setting)
        // Picking Russian finishes the activity and returns the intent that restarts MainActivity.
        val restart = activity.click(R.id.russian)!!
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // Two fresh starts both come up in Russian, labels and contact names alike, so the choice
        // outlives the activity that made it.
        repeat(2) {
            val again = startApp()
            assertEquals("Баланс", again.findViewById<TextView>(R.id.balans_text).text)
            again.click(R.id.account)
            assertEquals("Короткий код Beeline", again.rows(R.id.list, 2).findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<TextView>(R.id.ussd_name).text)
        }
    }
}
