package com.evlavia.internetaccess.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evlavia.internetaccess.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The logged-in user's session: the user JSON that the back end returned, kept in the app's
 * preferences under "session".
 */
class SessionHolder {
    companion object {
        @JvmStatic
        fun getSession(): JsonObject? =
            PreferenceHolder.preferences?.getString("session", null)?.let { JsonParser.parseString(it).asJsonObject }

        /**
         * Keeps user as the session of the logged-in user; null ends the session.
         */
        @JvmStatic
        fun create(user: JsonObject?) {
            PreferenceHolder.preferences!!.edit().putString("session", user?.toString())
                .putBoolean("is_login", user != null).apply()
        }

        @JvmStatic
        fun isUserLogin(): Boolean = PreferenceHolder.preferences?.getBoolean("is_login", false) == true

        @JvmStatic
        fun isPremium(): Boolean =
            getSession()?.getAsJsonObject("premium")?.get("is_premium")?.asBoolean == true

        /**
         * Puts a banner ad with the stored "banner_id" into container; premium users, and a call
         * with show false, get none.
         */
        @JvmStatic
        fun showBannerAd(activity: Activity, container: LinearLayout, show: Boolean) {
            val bannerId = PreferenceHolder.preferences?.getString("banner_id", null)
            if (!show || isPremium() || bannerId.isNullOrEmpty()) {
                container.visibility = View.GONE
                return
            }
            val adView = AdView(activity)
            adView.setAdSize(AdSize.BANNER)
            adView.adUnitId = bannerId
            container.removeAllViews()
            container.addView(adView)
            container.visibility = View.VISIBLE
            adView.loadAd(AdRequest.Builder().build())
        }

        /**
         * Shows message in a dialog that closes only through its button (unless cancelable), and
         * calls onClose when it closes.
         */
        @JvmStatic
        fun showMessageDialog(
            activity: Activity,
            layoutInflater: LayoutInflater,
            message: String,
            cancelable: Boolean,
            cancelOnTouchOutside: Boolean,
            onClose: () -> Unit
        ) {
            val view = layoutInflater.inflate(R.layout.dialog_message, null, false)
            view.findViewById<TextView>(R.id.textMessage).text = message
            val dialog = AlertDialog.Builder(activity).setView(view).setCancelable(cancelable).create()
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
            dialog.setOnDismissListener { onClose() }
            view.findViewById<TextView>(R.id.btnOk).setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }
}

/** The member key of this object, or null. */
fun JsonElement.child(key: String): JsonElement? = asJsonObject.get(key)?.takeUnless { it.isJsonNull }

/** This JSON read as an object of type. */
fun <T> JsonElement.getValue(type: Class<T>): T = Gson().fromJson(this, type)

/** This value as text; JSON null reads as an empty text. */
fun JsonElement?.asString(): String = if (this == null || isJsonNull) "" else asString
