/*
 * Context extensions for Android VPN setup: reading whether this app is the always-on VPN, opening
 * the system VPN settings, and checking or requesting VPN consent. Consent is checked with
 * VpnService.prepare, which returns an Intent only while consent is still needed.
 * checkVPNPermission only reports consent and may set VPNState, while requestVPNPermission
 * launches the consent intent through the given launcher.
 */
package com.brilelin.ovpn.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import com.brilelin.ovpn.core.VPNState

/**
 * On Android 12 (S) and later this returns null instead of a value. On earlier versions it
 * compares the package name with the "always_on_vpn_app" secure setting.
 */
fun Context.isVPNAlwaysOn(): Boolean? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            null
        }
        else -> {
            packageName == Settings.Secure.getString(contentResolver, "always_on_vpn_app")
        }
    }
}

/**
 * If no activity handles the settings intent, messageRes is shown as a short toast when given;
 * otherwise nothing is shown.
 */
fun Context.openVPNSettings(@StringRes messageRes: Int? = null) = try {
    startActivity(Intent("android.settings.VPN_SETTINGS"))
} catch (e: ActivityNotFoundException) {
    if (messageRes != null) {
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
    } else null
}

fun Context.checkVPNPermission(request: Boolean = false): Boolean {
    // A non-null intent from prepare means the user has not yet granted VPN consent.
    if (VpnService.prepare(this) != null) {
        if (request) {
            VPNState.updateState(VPNState.State.REQUESTING_VPN_PERMISSION)
        }
        return false
    }

    return true
}

// returns true if need to request the permission
fun Context.requestVPNPermission(launcher: ActivityResultLauncher<Intent>): Boolean {
    // When prepare returns null, consent is already granted, so nothing is launched.
    val intent = VpnService.prepare(this) ?: return false
    launcher.launch(intent)
    return true
}
