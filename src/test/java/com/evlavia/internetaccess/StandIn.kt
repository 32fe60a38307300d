package com.evlavia.internetaccess

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.evlavia.internetaccess.data.network.Api
import com.google.gson.JsonObject
import java.nio.file.Paths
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
        return backend
    }

    /** Gives the active network the transports listed (none: no internet). */
    fun network(vararg transports: Int) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    fun online() = network(NetworkCapabilities.TRANSPORT_WIFI)

    /** Runs the main looper until condition holds, for up to ten seconds. */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
