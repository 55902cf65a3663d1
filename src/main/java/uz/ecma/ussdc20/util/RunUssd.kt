package uz.ecma.ussdc20.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telecom.TelecomManager

/**
 * Dials a USSD code or a phone number.
 */
object RunUssd {
    fun call(context: Context, code: String?) {
        context.startActivity(intent(code))
    }

    /**
     * Dials through the SIM card in slot (0 is the first).
     */
    fun newCall(context: Context, code: String?, slot: Int) {
        val intent = intent(code)
        intent.putExtra("com.android.phone.extra.slot", slot)
        intent.putExtra("simSlot", slot)
        try {
            val accounts = context.getSystemService(TelecomManager::class.java).callCapablePhoneAccounts
            if (slot < accounts.size) intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, accounts[slot])
        } catch (e: SecurityException) {
            // without READ_PHONE_STATE the slot extras alone choose the SIM
        }
        context.startActivity(intent)
    }

    private fun intent(code: String?) = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(code)))
}
