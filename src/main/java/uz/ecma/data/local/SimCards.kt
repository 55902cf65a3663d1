/*
 * Builds a list of lowercase mobile carrier names from the device's active SIM subscriptions, for
 * lookup by name. The constructor fills the list once through listCard, which reads carrier names
 * through EasySimMod. isHave and getSlotNumber then only query that list, so they reflect the SIMs
 * present at construction.
 */
package uz.ecma.data.local

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import github.nisrulz.easydeviceinfo.base.EasySimMod
import java.util.Locale
import uz.ecma.domain.repository.SimCardRepository

class SimCards : SimCardRepository {
    /**
     * Holds distinct lowercase carrier names in the order the SIM info returned them; that order
     * is what getSlotNumber reports.
     */
    override var simCards: ArrayList<String> = ArrayList<String>()
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    constructor(context: Context) {
        // Filling happens here, so a new instance is needed to see SIM changes; listCard appends
        // without clearing.
        listCard(context)
    }
    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    fun listCard(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val mobile = EasySimMod(context)
            val cardsInfo =
                ArrayList(mobile.getActiveMultiSimInfo()) // Card List

            // Walks each active subscription and adds at most one name per distinct carrier.
            for (i in cardsInfo.indices) {
//                to add Mobiuz ID
                if (cardsInfo[i]!!.carrierName.toString().lowercase(Locale.getDefault()).startsWith("ums")
                    or cardsInfo[i]!!.carrierName.toString().lowercase(Locale.getDefault())
                        .startsWith("mobi")
                    or cardsInfo[i]!!.carrierName.toString().lowercase(Locale.getDefault())
                        .startsWith("mobiuz")
                    or cardsInfo[i]!!.carrierName.toString().lowercase(Locale.getDefault())
                        .startsWith("mobi uz")
                    or cardsInfo[i]!!.carrierName.toString().lowercase(Locale.getDefault())
                        .startsWith("ums-uzb")
                    or cardsInfo[i]!!.carrierName.toString().lowercase(Locale.getDefault())
                        .startsWith("Uyda qoling!".lowercase(Locale.getDefault()))
                ) {
                    // Any of the listed prefixes is treated as the same carrier and stored under
                    // the single name mobiuz, so two such SIMs give one entry.
                    if (!simCards.contains("mobiuz")
                    )
                        simCards.add("mobiuz")
                } else {
                    // Other carriers are stored under their lowercased name, skipping ones already
                    // present.
                    if (!simCards.contains(cardsInfo[i]!!.carrierName.toString()
                            .lowercase(Locale.getDefault()))
                    ) {
                        simCards.add(
                            cardsInfo[i]!!.carrierName.toString().lowercase(
                                Locale.getDefault()
                            )
                        )
                    }
                }
            }
        } else if ("samsung".equals(Build.MANUFACTURER, ignoreCase = true)) {

        }
    }

    /**
     * Lowercases the query so matching ignores case, since stored names are lowercase.
     */
    override fun isHave(name: String): Boolean = simCards.contains(name.lowercase(Locale.getDefault()))

    /**
     * Gives the name's position in the list, or -1 if absent; e.g. carriers UMS then Beeline give
     * [mobiuz, beeline], so Beeline returns 1.
     */
    override fun getSlotNumber(name: String): Int = simCards.indexOf(name.lowercase(Locale.getDefault()))
}
