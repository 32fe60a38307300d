package com.evlavia.internetaccess

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.evlavia.internetaccess.data.services.OurVpnService
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.annotation.Config

/**
 * The start command (README): starts the stand-in back end, launches the manifest's launcher
 * activity (or the one that -Dstart.activity names) as a user would, follows the activities it opens (and those that tapping
 * the views -Dstart.tap names opens), prints each and writes a PNG of each screen under target/screens. It is no test and checks nothing.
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
        Robolectric.setupContentProvider(PicassoProvider::class.java) // as Android starts the provider Picasso declares
        if (!pngs) println("No PNGs: Robolectric's native graphics are not available on this machine (${System.getProperty("os.arch")}).")
        screens.mkdirs()

        // The VPN consent the user gave on an earlier run (else the VPN screens send them to their permission screen).
        ShadowVpnService.setPrepareResult(null)
        val named = System.getProperty("start.activity").orEmpty()
        // Views the user taps, by id name, each when a screen has settled and opens nothing itself.
        val taps = System.getProperty("start.tap").orEmpty().split(',').filter { it.isNotEmpty() }.toMutableList()
        var intent: Intent? = if (named.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)
        else Intent().setClassName(app, named)
        var count = 0
        val under = ArrayList<ActivityController<out Activity>>() // the open screens below the one shown
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val info = app.packageManager.getActivityInfo(intent.component!!, 0) // the launcher's is an alias
            val activityClass = Class.forName(info.targetActivity ?: info.name) as Class<out Activity>
            under.lastOrNull()?.pause()
            var controller: ActivityController<out Activity> = Robolectric.buildActivity(activityClass, intent).setup()
            println("Screen ${++count}: ${activityClass.name}")
            intent = settle(controller.get())
            screenshot(controller.get().window.decorView, "$count-${activityClass.simpleName}.png")
            while (intent == null && taps.isNotEmpty()) {
                val activity = controller.get()
                val tap = taps.removeAt(0)
                println("  taps $tap")
                // The view, or the row or card around it that takes the tap.
                var view: View? = activity.findViewById(activity.resources.getIdentifier(tap, "id", activity.packageName))
                while (view != null && !view.isClickable) view = view.parent as? View
                view!!.performClick()
                intent = settle(activity)
                // A screen that closes itself (a picked server) shows the one below it again.
                if (intent == null && activity.isFinishing && under.isNotEmpty()) {
                    controller = under.removeAt(under.size - 1).resume()
                    println("  back to ${controller.get().javaClass.name}")
                    intent = settle(controller.get())
                }
                if (intent == null) screenshot(controller.get().window.decorView, "$count-${controller.get().javaClass.simpleName}-$tap.png")
            }
            if (!controller.get().isFinishing) under.add(controller)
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

    /** Draws the screen's window into a PNG under target/screens (where native graphics exist). */
    private fun screenshot(view: View, name: String) {
        if (!pngs) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(screens, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  wrote ${File(screens, name).path}")
    }
}
