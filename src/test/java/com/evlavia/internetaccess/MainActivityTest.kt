/*
 * Robolectric tests of the main screen against the back end that StandIn starts, on a fixed screen
 * size. Each test opens MainActivity and taps a server in the list by its city text. It then
 * drives the connect button and checks the status, duration and button texts. setUp resets static
 * state, puts the device online, starts a back end and registers OurVpnService, so the activity's
 * bindService gets a binder. tearDown stops that back end, so each test runs against its own.
 */
package com.evlavia.internetaccess

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evlavia.internetaccess.data.services.OurVpnService
import com.evlavia.internetaccess.utils.PreferenceHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import standin.Backend

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Both values are static and outlive a test in the same JVM; a vpnStart left true would
        // let the next test's wait on it pass at once.
        PreferenceHolder.preferences = null
        OurVpnService.vpnStart = false
        StandIn.online()
        backend = StandIn.start()
        // The service the activity binds to, as the system would hand it over.
        val app = RuntimeEnvironment.getApplication()
        // Without this registration, Robolectric's bindService would connect to nothing; the
        // binder handed over belongs to the service instance created here.
        val service = Robolectric.setupService(OurVpnService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, OurVpnService::class.java),
            ComponentName(app, OurVpnService::class.java),
            service.onBind(null)
        )
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Also reads buttons such as btnConnect, which works because a Button is a TextView; an id
     * missing from the layout throws instead of returning null.
     */
    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Opens the main screen and taps the server shown as city in the list. */
    private fun pick(city: String, country: String): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        // The list fills only after the back end answers, so this waits until the city's text
        // appears anywhere in the window.
        StandIn.idleUntil { StandIn.findText(root, city) != null }
        var row: View = StandIn.findText(root, city)!!
        // Climbs from the TextView to the nearest ancestor with a click listener, the row; if none
        // has one, the climb passes the decor view and the cast fails.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // The label reads "country - city", e.g. pick("Frankfurt", "Germany") waits for "Germany -
        // Frankfurt".
        StandIn.idleUntil { text(activity, R.id.textSelectedServer) == "$country - $city" }
        return activity
    }

    @Test
    fun pickingAServerThenConnectAndDisconnect() {
        // The servers list opens on the gaming servers; Frankfurt is a free one.
        val activity = pick("Frankfurt", "Germany")

        // The first connect asks for the VPN consent; the user gives it.
        activity.findViewById<View>(R.id.btnConnect).performClick()
        // The first connect starts the consent screen for a result; taking it off the queue yields
        // the intent that receiveResult must match.
        val consent = shadowOf(activity).nextStartedActivityForResult
        // A null prepare result means consent is already given, so the start path after the result
        // does not ask again.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        StandIn.idleUntil { OurVpnService.vpnStart }
        StandIn.idleUntil { text(activity, R.id.textStatus) == activity.getString(R.string.status_connected) }
        assertEquals(activity.getString(R.string.disconnect), text(activity, R.id.btnConnect))
        // Only the HH:MM:SS shape is checked, since the value moves with the looper's clock.
        assertTrue(text(activity, R.id.textDuration).matches(Regex("\\d\\d:\\d\\d:\\d\\d")))

        // A second tap on the same button disconnects.
        activity.findViewById<View>(R.id.btnConnect).performClick()
        StandIn.idleUntil { text(activity, R.id.textStatus) == activity.getString(R.string.status_disconnected) }
        assertFalse(OurVpnService.vpnStart)
        // The duration resets to zero on disconnect.
        assertEquals("00:00:00", text(activity, R.id.textDuration))
        assertEquals(activity.getString(R.string.connect), text(activity, R.id.btnConnect))
    }

    @Test
    fun aPaidServerSendsAGuestToThePlansInstead() {
        // Consent counts as given before the tap, so the activity has no consent screen to start
        // and the only expected start is the plans page.
        ShadowVpnService.setPrepareResult(null)
        val activity = pick("Los Angeles", "United States")

        activity.findViewById<View>(R.id.btnConnect).performClick()
        // peek leaves the intent queued, so the next line still gets it.
        StandIn.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val plans = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, plans.action)
        // The expected URL is read from the same data file the back end serves.
        assertEquals(StandIn.data().get("plans_url").asString, plans.dataString)
        assertFalse(OurVpnService.vpnStart)
        // The VPN never starts and the status stays disconnected.
        assertEquals(activity.getString(R.string.status_disconnected), text(activity, R.id.textStatus))
    }
}
