/*
 * Drives the VPN through OpenVpnApi and checks what the rest of the app sees. That covers the
 * state strings broadcast locally on connectionState, VpnStatus and OpenVPNService.getStatus, the
 * blocked apps in the running wrapper's profile, and the durations that DurationService
 * broadcasts. Robolectric only records started services, so runStartedService takes the intent
 * OpenVpnApi queued and builds the service itself. setUp sets VPNState to DISCONNECTED and idles
 * the main looper before registering the receivers, so whatever that reset posted has already run.
 */
package de.blinkt.openvpn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brilelin.ovpn.core.VPNState
import com.evlavia.internetaccess.StandIn
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import java.time.Duration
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
import org.robolectric.shadows.ShadowVpnService

/** OpenVPN through the app's OpenVpnApi calls, the first commit's service wrapper and its duration service. */
@RunWith(RobolectricTestRunner::class)
class OpenVPNServiceWrapperTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Both lists are filled by receivers registered in setUp; JUnit creates a new test instance
     * per test, so they start empty.
     */
    private val states = mutableListOf<String>()
    private val durations = mutableListOf<Long>()
    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The !! fails the test on a broadcast that has no state extra.
            states.add(intent.getStringExtra("state")!!)
        }
    }

    private val profile = """
        client
        dev tun
        proto udp
        remote vpn.example.com 1194
        <ca>
        -----BEGIN CERTIFICATE-----
        MIIB
        -----END CERTIFICATE-----
        </ca>
    """.trimIndent()

    @Before
    fun setUp() {
        VPNState.setState(VPNState.State.DISCONNECTED)
        shadowOf(Looper.getMainLooper()).idle()
        ShadowVpnService.setPrepareResult(null) // the user has given the VPN consent
        LocalBroadcastManager.getInstance(app).registerReceiver(stateReceiver, IntentFilter("connectionState"))
        // A -1 entry would show a duration broadcast that had no duration extra.
        ContextCompat.registerReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                durations.add(intent.getLongExtra("duration", -1))
            }
        }, IntentFilter("de.blinkt.openvpn.DURATION_UPDATE"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    @After
    fun tearDown() {
        // LocalBroadcastManager outlives the test.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(stateReceiver)
    }

    /** Runs the service that the last call started, as the system would. */
    private fun runStartedService(): OpenVPNServiceWrapper {
        // nextStartedService pops the intent, so each call consumes one recorded start.
        val intent = shadowOf(app).nextStartedService
        assertEquals(OpenVPNServiceWrapper::class.java.name, intent.component!!.className)
        // create() then startCommand(0, 1) calls onCreate and onStartCommand with flags 0 and
        // start id 1, as for a first start.
        return Robolectric.buildService(OpenVPNServiceWrapper::class.java, intent).create().startCommand(0, 1).get()
    }

    @Test
    fun startConnectsReportsTheDurationAndStopEndsBoth() {
        // Clearing first keeps the blocked list exact, so that only the added app and the app's
        // own package are expected.
        OpenVpnApi.clearExcludedApps()
        OpenVpnApi.addExcludedApp("com.example.bank")
        OpenVpnApi.startVpn(app, "Internet Access", profile, "Tokyo", "user", "pass", "1.1.1.1")
        val service = runStartedService()
        StandIn.idleUntil { VpnStatus.isVPNActive() }
        assertEquals("CONNECTED", states.last())
        assertEquals("CONNECTED", OpenVPNService.getStatus())
        assertEquals(listOf("com.example.bank", app.packageName), service.threadLinker.profile!!.blockedApps)

        // DurationService is built directly here rather than from a queued intent.
        val duration = Robolectric.buildService(DurationService::class.java).create().startCommand(0, 1).get()
        // Three rounds of a short real sleep and a one-second looper advance; the receiver must
        // then hold at least three durations, each larger than the one before.
        repeat(3) {
            Thread.sleep(20) // the service measures the duration on the wall clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertTrue(durations.size >= 3)
        assertTrue(durations.zipWithNext().all { (a, b) -> b > a })

        // stopVpn queues a service start with the STOP_VPN action rather than stopping the service
        // directly.
        OpenVpnApi.stopVpn()
        val stop = shadowOf(app).nextStartedService
        assertEquals("de.blinkt.openvpn.STOP_VPN", stop.action)
        service.onStartCommand(stop, 0, 2) // the running service gets it, as the system would hand it over
        StandIn.idleUntil { states.last() == "DISCONNECTED" }
        assertFalse(VpnStatus.isVPNActive())
        // Once disconnected, getStatus gives an empty string, not null.
        assertEquals("", OpenVPNService.getStatus())
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Counting before and after two more looper seconds shows that the duration broadcasts
        // ended with the VPN.
        val reported = durations.size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(reported, durations.size)
        assertTrue(shadowOf(duration).isStoppedBySelf)
    }

    @Test
    fun aProfileWithoutRemoteIsRefused() {
        // A profile with no remote line, passed with one argument fewer than in the start test;
        // the first state reported must be ERROR, and the VPN must not come up.
        OpenVpnApi.startVpn(app, "Internet Access", "client\ndev tun\n", "Broken", "user", "pass")
        runStartedService()
        StandIn.idleUntil { states.isNotEmpty() }
        assertEquals("ERROR", states.first())
        assertFalse(VpnStatus.isVPNActive())
    }
}
