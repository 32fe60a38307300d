package com.evlavia.internetaccess.screens

import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evlavia.internetaccess.MainApplication
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.StandIn
import com.evlavia.internetaccess.fragments.Servers
import com.evlavia.internetaccess.models.Server
import com.evlavia.internetaccess.enums.ServerType
import com.evlavia.internetaccess.viewmodels.GlobalViewModel
import com.google.android.gms.ads.rewarded.RewardedAd
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import standin.Backend
import java.time.Duration

/** The S line's Dashboard and its tabs against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DashboardTest {
    private lateinit var backend: Backend
    private val device = "0123456789abcdef"

    @Before
    fun setUp() {
        StandIn.online()
        backend = StandIn.start()
        ShadowVpnService.setPrepareResult(null)
        StandIn.darkThemeOnly()
    }

    @After
    fun tearDown() = backend.stop()

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** Clicks the first clickable view at or above the view that shows text. */
    private fun click(dashboard: Dashboard, text: String) {
        StandIn.idleUntil { StandIn.findText(dashboard.window.decorView, text) != null }
        var v: View? = StandIn.findText(dashboard.window.decorView, text)
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    /** Starts the Dashboard, waits for the stand-in's servers and picks one on the Servers tab. */
    private fun pick(group: String, city: String): Dashboard {
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        val vm = (dashboard.application as MainApplication).getViewModel(GlobalViewModel::class.java)
        StandIn.idleUntil { vm.servers.value!!.isNotEmpty() }
        dashboard.findViewById<View>(R.id.btnSelectServer).performClick()
        click(dashboard, group)
        click(dashboard, city)
        return dashboard
    }

    @Test
    fun homeShowsTheServerPickedInTheServersTab() {
        val dashboard = pick("United States", "Los Angeles")
        // The interstitial gets no fill, so the Servers tab goes back to Home, which shows the pick.
        StandIn.idleUntil { dashboard.currentTab == 0 && StandIn.findText(dashboard.window.decorView, "us-2") != null }
        assertEquals("United States", text(dashboard.window.decorView, R.id.tv_location_name))
    }

    @Test
    fun aPremiumServerIsRefusedToAFreeUser() {
        val dashboard = pick("Singapore", "Jurong")
        StandIn.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnUpgrade) != null }
        assertEquals(1, dashboard.currentTab)
    }

    @Test
    fun v2rayConnectsAndDisconnectsFromHome() {
        StandIn.network(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_VPN)
        val dashboard = pick("United States", "Los Angeles")
        val vm = (dashboard.application as MainApplication).getViewModel(GlobalViewModel::class.java)
        StandIn.idleUntil { dashboard.currentTab == 0 }
        // Home lets a connect through only 1.5 s after the last one (the clock starts near 0 here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        dashboard.findViewById<View>(R.id.my_switch).performClick()
        StandIn.idleUntil { vm.isConnected.value == true && vm.duration.value != "00:00:00" }
        dashboard.findViewById<View>(R.id.my_switch).performClick()
        StandIn.idleUntil { vm.isConnected.value == false }
    }

    @Test
    fun theQuotaStopsV2rayAndARewardedAdAddsBandwidth() {
        backend.setSQuota(device, 0.0)
        val dashboard = pick("United States", "Los Angeles")
        StandIn.idleUntil { dashboard.currentTab == 0 }
        dashboard.findViewById<View>(R.id.my_switch).performClick()
        StandIn.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_watch_ads) != null }
        // Only a test grants a rewarded ad; watching it adds the back end's reward to today's quota.
        RewardedAd.grantRewardForTest(1, "reward")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_watch_ads).performClick()
        StandIn.idleUntil { ShadowToast.getTextOfLatestToast() == "Added 100MB bandwidth!" }
    }

    @Test
    fun serversAreGroupedByTierThenNameAndSortedNaturally() {
        val servers = Servers()
        assertTrue(servers.compareNatural("us-2", "us-10") < 0)
        fun server(name: String, plan: String) = Server(JSONObject().put("name", name).put("plan", plan), ServerType.V2RAY)
        val groups = servers.buildGroups(mapOf(
            "Germany" to mutableListOf(server("de-1", "B")),
            "United States" to mutableListOf(server("us-10", "A"), server("us-2", "A"))))
        assertEquals(listOf("United States", "Germany"), groups.map { it.groupName })
        assertEquals(listOf("us-2", "us-10"), groups[0].servers.map { it.name })
    }
}
