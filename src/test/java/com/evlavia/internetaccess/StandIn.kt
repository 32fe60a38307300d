package com.evlavia.internetaccess

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.evlavia.internetaccess.data.network.Api
import com.google.gson.JsonObject
import java.nio.file.Paths
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.Backend

/**
 * Test support: the stand-in back end of stubs/server, the device's network, and waiting for
 * answers that arrive on the main thread.
 */
object StandIn {
    fun data(): JsonObject = Backend.loadData(Paths.get("stubs/server/data.json"))

    /** Starts the back end on a free port and points the app at it. */
    fun start(data: JsonObject = data()): Backend {
        val backend = Backend(data).start(0)
        Api.baseUrl = backend.baseUrl()
        // The D line's native API base and LocationFragment's IP look-up.
        System.setProperty("internetaccess.apiEndpoint", backend.baseUrl() + "d")
        System.setProperty("internetaccess.ipLookup", backend.baseUrl() + "ipapi/json")
        // The S line's native API base (utils/Bridge) and fragments.Location's IP look-up.
        System.setProperty("internetaccess.sApi", backend.baseUrl() + "s")
        System.setProperty("internetaccess.ipInfo", backend.baseUrl() + "ipinfo/json")
        return backend
    }

    /** Gives the active network the transports listed (none: no internet). */
    fun network(vararg transports: Int) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** Online over Wi-Fi, as a device with its own id. */
    fun online() {
        network(NetworkCapabilities.TRANSPORT_WIFI)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /**
     * Forgets the activities that earlier tests left running and applies the D line's default
     * (dark) theme, so that its screens start without a night-mode change recreating them.
     */
    fun darkThemeOnly() {
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (delegates.get(null) as MutableCollection<*>).clear()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    /** The first view under root that shows text, or null. */
    fun findText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Runs the main looper (and its clock, so views are laid out) until condition holds, for up to ten seconds. */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out (last message: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})" }
            Thread.sleep(10)
        }
    }
}
