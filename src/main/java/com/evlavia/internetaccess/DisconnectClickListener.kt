package com.evlavia.internetaccess

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.VpnService
import android.provider.Settings

/**
 * Asks for this app's VPN consent, which makes the system disconnect the other VPN; the activity
 * goes on when the result comes back OK. When the consent was given before, the VPN settings
 * open instead, for the user to disconnect the other VPN there.
 */
class DisconnectClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    @Suppress("DEPRECATION")
    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = VpnService.prepare(activity) ?: Intent(Settings.ACTION_VPN_SETTINGS)
        activity.startActivityForResult(intent, REQUEST_DISCONNECT)
    }

    companion object {
        const val REQUEST_DISCONNECT = 11
    }
}
