/*
 * Robolectric tests of the splash screen's start-up paths. Each test starts its own back end, some
 * with edited data, launches SplashScreenActivity, then waits on the main looper until it starts
 * MainActivity or shows a dialog. They check what the activity writes to the app's shared
 * preferences file: ad ids, a login token and the login flag. They also check how maintenance, no
 * network, an expired or renewable token and another active VPN change that path. setUp clears the
 * static preference holder and puts the device online, so one test's changes do not reach the
 * next.
 */
package com.evlavia.internetaccess

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import com.evlavia.internetaccess.utils.PreferenceHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    /**
     * Nullable because each test starts its own back end after setUp; a test that fails before
     * starting one leaves it null, and tearDown skips it.
     */
    private var backend: Backend? = null
    /**
     * A getter, so each read sees what the activity has committed since; the tests also seed login
     * state through it.
     */
    private val prefs get() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("com.evlavia.internetaccess", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        PreferenceHolder.preferences = null
        // Reset here because two tests replace the active network with another one.
        StandIn.online()
    }

    @After
    fun tearDown() {
        backend?.stop()
    }

    private fun launch() = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

    /**
     * peek leaves the intent queued, so the wait and the assertions after it see the same intent.
     */
    private fun startedActivity(activity: SplashScreenActivity) = shadowOf(activity).peekNextStartedActivity()

    @Test
    fun launchStoresTheAdIdsAndOpensMainActivity() {
        val data = StandIn.data()
        // The back end gets the same JsonObject the assertions read, so the expected values are
        // exactly the ones it serves.
        backend = StandIn.start(data)
        val splash = launch()

        StandIn.idleUntil { startedActivity(splash) != null }
        assertEquals(MainActivity::class.java.name, startedActivity(splash).component!!.className)
        assertTrue(splash.isFinishing)
        val attributes = data.getAsJsonObject("advertisement").getAsJsonObject("attributes")
        assertEquals(attributes.get("banner_id").asString, prefs.getString("banner_id", null))
        // The data's open_ad_id is stored under a different key, open_app.
        assertEquals(attributes.get("open_ad_id").asString, prefs.getString("open_app", null))
        assertEquals(data.get("one_signal_app_id").asString, prefs.getString("one_signal", null))
    }

    @Test
    fun repliesThatComeWhileOnlyStartedStillOpenMainActivity() {
        backend = StandIn.start()
        // Runs create and start without resume, so the replies arrive while the activity is only
        // started.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).create().start().get()

        StandIn.idleUntil { startedActivity(splash) != null }
        assertEquals(MainActivity::class.java.name, startedActivity(splash).component!!.className)
    }

    @Test
    fun maintenanceStopsAtTheMessage() {
        val data = StandIn.data()
        data.getAsJsonObject("general_settings").addProperty("under_maintenance", "1")
        backend = StandIn.start(data)
        val splash = launch()

        // Waits for a dialog that is actually showing; getLatestDialog is null until one has been
        // created.
        StandIn.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(splash.getString(R.string.under_maintenance_message),
            dialog.findViewById<TextView>(R.id.textMessage)!!.text.toString())
        // Nothing is started while the maintenance message is up.
        assertNull(startedActivity(splash))

        // Tapping OK finishes the splash screen, and it still opens nothing.
        dialog.findViewById<TextView>(R.id.btnOk)!!.performClick()
        StandIn.idleUntil { splash.isFinishing }
        assertNull(startedActivity(splash))
    }

    @Test
    fun noNetworkShowsThePopupAndRetryGoesOn() {
        backend = StandIn.start()
        // With no transports listed, the active network reports no internet.
        StandIn.network()
        val splash = launch()

        // Waiting on btnRetry rather than on any showing dialog singles out the no-network popup.
        StandIn.idleUntil { (ShadowDialog.getLatestDialog() as Dialog?)?.findViewById<TextView>(R.id.btnRetry) != null }
        val popup = ShadowDialog.getLatestDialog()
        assertNull(startedActivity(splash))

        // The network comes back before the tap, so the retry finds the device online.
        StandIn.online()
        popup.findViewById<TextView>(R.id.btnRetry)!!.performClick()
        StandIn.idleUntil { startedActivity(splash) != null }
        assertFalse(popup.isShowing)
        assertEquals(MainActivity::class.java.name, startedActivity(splash).component!!.className)
    }

    @Test
    fun expiredTokenEndsTheSessionAndStillOpensMainActivity() {
        backend = StandIn.start()
        prefs.edit().putBoolean("is_login", true)
            .putString("token_key", backend!!.issueToken("alice@example.com", -5)).commit()
        val splash = launch()

        StandIn.idleUntil { startedActivity(splash) != null }
        assertEquals("Session expired", ShadowToast.getTextOfLatestToast())
        // The defaults are the opposite of the expected values, so these pass only if the login
        // flag was set false and the token key removed.
        assertFalse(prefs.getBoolean("is_login", true))
        assertNull(prefs.getString("token_key", null))
        assertEquals(MainActivity::class.java.name, startedActivity(splash).component!!.className)
    }

    @Test
    fun renewedTokenIsStoredAndAPremiumUserSkipsTheAds() {
        val data = StandIn.data()
        backend = StandIn.start(data)
        // first throws if the data holds no user with that email.
        val bob = data.getAsJsonArray("users").map { it.asJsonObject }.first { it.get("email").asString == "bob@example.com" }
        backend!!.setPremium("bob@example.com", "2099-01-01 00:00:00")
        bob.getAsJsonObject("premium").addProperty("is_premium", true) // the session the app kept from its login
        // Worked numbers: the lifetime is 6 s; after the 3.1 s sleep about 2.9 s remain, under
        // half of 6 s, so the back end renews the token when the app checks it.
        val token = backend!!.issueToken("bob@example.com", 6)
        Thread.sleep(3100) // less than half of the token's life is left: the back end renews it
        // The stored session says premium, matching what setPremium gave the back end.
        prefs.edit().putBoolean("is_login", true).putString("token_key", token)
            .putString("session", bob.toString()).commit()
        val splash = launch()

        StandIn.idleUntil { startedActivity(splash) != null }
        assertEquals(MainActivity::class.java.name, startedActivity(splash).component!!.className)
        val renewed = prefs.getString("token_key", null)
        // A renewed token is stored and differs from the one seeded.
        assertTrue(renewed != null && renewed != token)
        assertTrue(prefs.getBoolean("is_login", false))
        // No banner id is stored for a premium user.
        assertNull(prefs.getString("banner_id", null))
    }

    @Test
    fun anotherVpnWaitsUntilTheUserLetsItBeDisconnected() {
        backend = StandIn.start()
        // The active network reports both Wi-Fi and VPN transports, so another VPN is up.
        StandIn.network(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_VPN)
        val splash = launch()

        // The warning is already showing after setup, so there is no wait; the cast fails if the
        // latest dialog is of another type.
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(warning.isShowing)
        shadowOf(Looper.getMainLooper()).idle()
        // Even after the looper runs, nothing starts while the warning is up.
        assertNull(startedActivity(splash))

        // The positive button accepts the warning, after which the consent screen is started for a
        // result.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val consent = shadowOf(splash).nextStartedActivityForResult
        // Drops the same consent intent from the plain started queue, so that the later peek sees
        // MainActivity.
        shadowOf(splash).nextStartedActivity // the consent screen, already taken above
        shadowOf(splash).receiveResult(consent.intent, Activity.RESULT_OK, null)
        StandIn.idleUntil { startedActivity(splash) != null }
        // The warning is gone by the time MainActivity starts.
        assertFalse(warning.isShowing)
        assertEquals(MainActivity::class.java.name, startedActivity(splash).component!!.className)
    }
}
