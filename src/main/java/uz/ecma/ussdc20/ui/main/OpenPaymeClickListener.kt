/*
 * Opens the app with the package name PAYME through its launch intent when isPackageInstalled
 * reports it, otherwise opens the store listing for that package in a viewer.
 */
package uz.ecma.ussdc20.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Opens the Payme app when it is installed, else its store page.
 */
class OpenPaymeClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = if (activity.isPackageInstalled(PAYME, activity.packageManager))
            activity.packageManager.getLaunchIntentForPackage(PAYME)
        else
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$PAYME"))
        activity.startActivity(intent)
    }

    companion object {
        /**
         * The same package name is used both for the installed check and for the store query.
         */
        const val PAYME = "uz.dida.payme"
    }
}
