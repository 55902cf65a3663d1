package uz.ecma.ussdc20.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * On the "update" broadcast, shows the operators and the ads again from the local database.
 */
class MessageReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        activity.mainActivityViewModel.getOperator()
        activity.mainActivityViewModel.setRefreshAds(true)
    }
}
