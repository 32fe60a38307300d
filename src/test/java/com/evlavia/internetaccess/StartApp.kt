package com.evlavia.internetaccess

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.evlavia.internetaccess.data.services.OurVpnService
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start command (README): starts the stand-in back end, launches the manifest's launcher
 * activity (or the one that -Dstart.activity names) as a user would, follows the activities it opens, prints each and writes a PNG of each
 * screen under target/screens. It is no test and checks nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    private val screens = File("target/screens")
    private val pngs = System.getProperty("robolectric.graphicsMode") == "NATIVE"

    @Test
    fun start() {
        val backend = StandIn.start()
        println("Stand-in back end at ${backend.baseUrl()}")
        // The device: online over Wi-Fi, and the system hands the app its VPN service when bound.
        StandIn.online()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, OurVpnService::class.java),
            ComponentName(app, OurVpnService::class.java),
            Robolectric.setupService(OurVpnService::class.java).onBind(null)
        )
        if (!pngs) println("No PNGs: Robolectric's native graphics are not available on this machine (${System.getProperty("os.arch")}).")
        screens.mkdirs()

        val named = System.getProperty("start.activity").orEmpty()
        var intent: Intent? = if (named.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)
        else Intent().setClassName(app, named)
        var count = 0
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            println("Screen ${++count}: ${activityClass.name}")
            intent = settle(activity)
            screenshot(activity.window.decorView, "$count-${activityClass.simpleName}.png")
            if (activity is com.evlavia.internetaccess.screens.Dashboard) {
                pickServer(activity)
                screenshot(activity.window.decorView, "$count-${activityClass.simpleName}-picked.png")
            }
        }
        backend.stop()
    }

    /** Lets the screen work for up to three seconds; returns the activity it opens, if any. */
    private fun settle(activity: Activity): Intent? {
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /** screens.Dashboard's Home shows no server until one is picked: pick the first listed on Servers, as a user would. */
    private fun pickServer(activity: Activity) {
        for (id in listOf(R.id.btnSelectServer, R.id.headerLayout, R.id.tvCityName)) {
            var v: View? = activity.findViewById(id)
            while (v != null && !v.isClickable) v = v.parent as? View
            v?.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    private fun screenshot(view: View, name: String) {
        if (!pngs) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(screens, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  wrote ${File(screens, name).path}")
    }
}
