/*
 * Exercises the Dashboard and its Home, Servers and Location tabs end to end under Robolectric,
 * against a Backend that setUp starts through StandIn and tearDown stops. Tests drive the UI
 * through helpers: pick waits for the servers, opens the Servers tab and taps a group and then a
 * city, and click climbs from a text to its nearest clickable ancestor. Results arrive
 * asynchronously, so each check waits with StandIn.idleUntil and reads the GlobalViewModel held by
 * MainApplication. State that outlives a single test, the favourites and the V2ray engine, is
 * reset in setUp and tearDown. Before tapping the switch, connect tests move the main looper clock
 * past Home's 1.5 s connect throttle.
 */
package com.evlavia.internetaccess.screens

import android.content.Intent
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evlavia.internetaccess.MainApplication
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.StandIn
import com.evlavia.internetaccess.fragments.Home
import com.evlavia.internetaccess.fragments.Servers
import com.evlavia.internetaccess.models.Server
import com.evlavia.internetaccess.enums.ServerType
import com.evlavia.internetaccess.utils.FavoritesManager
import com.evlavia.internetaccess.viewmodels.GlobalViewModel
import com.google.android.gms.ads.rewarded.RewardedAd
import com.velmeza.v2ray.V2rayController
import com.velmeza.v2ray.utils.V2rayConstants.CONNECTION_STATES
import de.blinkt.openvpn.DurationService
import de.blinkt.openvpn.OpenVPNServiceWrapper
import de.blinkt.openvpn.core.VpnStatus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
    /**
     * The device id that the back end keys its per-device quota on; setSQuota uses it.
     */
    private val device = "0123456789abcdef"

    @Before
    fun setUp() {
        StandIn.online()
        backend = StandIn.start()
        // A null prepare result makes VpnService.prepare report that no user consent is needed, so
        // connecting opens no consent activity.
        ShadowVpnService.setPrepareResult(null)
        StandIn.darkThemeOnly()
        FavoritesManager.instance = null // the favourites outlive a test
    }

    @After
    fun tearDown() {
        V2rayController.stopV2ray(RuntimeEnvironment.getApplication()) // the engine outlives a test
        backend.stop()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** Clicks the first clickable view at or above the view that shows text. */
    private fun click(dashboard: Dashboard, text: String) {
        // Waits first because the text may appear only after an asynchronous load; the loop stops
        // at the first clickable ancestor, and the non-null assertion fails the test if there is
        // none.
        StandIn.idleUntil { StandIn.findText(dashboard.window.decorView, text) != null }
        var v: View? = StandIn.findText(dashboard.window.decorView, text)
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    private fun vm() = (RuntimeEnvironment.getApplication() as MainApplication).getViewModel(GlobalViewModel::class.java)

    /** Starts the Dashboard, waits for the stand-in's servers and picks one on the Servers tab (in its list tab, if named). */
    private fun pick(group: String, city: String, tab: String? = null): Dashboard {
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        // Until the servers list loads, the Servers tab would have nothing to tap.
        StandIn.idleUntil { vm().servers.value!!.isNotEmpty() }
        dashboard.findViewById<View>(R.id.btnSelectServer).performClick()
        // A null tab keeps the list tab that opens by default.
        tab?.let { click(dashboard, it) }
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
        // A free user picking a premium city gets the upgrade dialog, and the Dashboard stays on
        // the Servers tab at index 1.
        StandIn.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnUpgrade) != null }
        assertEquals(1, dashboard.currentTab)
    }

    @Test
    fun v2rayConnectsAndDisconnectsFromHome() {
        // Makes the active network report both Wi-Fi and VPN transports before connecting.
        StandIn.network(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_VPN)
        val dashboard = pick("United States", "Los Angeles")
        val vm = vm()
        StandIn.idleUntil { dashboard.currentTab == 0 }
        // Home lets a connect through only 1.5 s after the last one (the clock starts near 0 here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        dashboard.findViewById<View>(R.id.my_switch).performClick()
        // The connection counts only once the duration text has moved off zero, which shows the
        // timer is running.
        StandIn.idleUntil { vm.isConnected.value == true && vm.duration.value != "00:00:00" }
        dashboard.findViewById<View>(R.id.my_switch).performClick()
        StandIn.idleUntil { vm.isConnected.value == false }
    }

    @Test
    fun theQuotaStopsV2rayAndARewardedAdAddsBandwidth() {
        // With no quota left for this device, tapping the switch shows the watch-ads dialog
        // instead of connecting.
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
        // Natural order compares digit runs as numbers, so us-2 sorts before us-10 even though
        // plain string order puts it after.
        assertTrue(servers.compareNatural("us-2", "us-10") < 0)
        fun server(name: String, plan: String) = Server(JSONObject().put("name", name).put("plan", plan), ServerType.V2RAY)
        // Plan A sorts before plan B, so United States comes before Germany even though the
        // alphabet says otherwise; within a group, us-2 comes before us-10.
        val groups = servers.buildGroups(mapOf(
            "Germany" to mutableListOf(server("de-1", "B")),
            "United States" to mutableListOf(server("us-10", "A"), server("us-2", "A"))))
        assertEquals(listOf("United States", "Germany"), groups.map { it.groupName })
        assertEquals(listOf("us-2", "us-10"), groups[0].servers.map { it.name })
    }

    /** The services that the app started since the last call: the last intent of each class. */
    private fun started() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.associateBy { it.component!!.className }

    @Test
    fun openVpnConnectsAndDisconnectsFromHomeWithTheDuration() {
        val dashboard = pick("Netherlands", "Amsterdam", "OpenVPN")
        StandIn.idleUntil { dashboard.currentTab == 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val switch = dashboard.findViewById<View>(R.id.my_switch)
        switch.performClick()
        // The system runs the OpenVPN service and the duration service that Home starts.
        val services = started()
        // Robolectric records service starts but does not run the services, so the test builds
        // each one from the intent that Home sent and delivers start id 1.
        val wrapper = Robolectric.buildService(OpenVPNServiceWrapper::class.java, services[OpenVPNServiceWrapper::class.java.name]).create().startCommand(0, 1).get()
        Robolectric.buildService(DurationService::class.java, services[DurationService::class.java.name]).create().startCommand(0, 1)
        val duration = dashboard.findViewById<TextView>(R.id.tv_connection_duration)
        // The timer must show between one and nine seconds and the duration view must be visible.
        StandIn.idleUntil { vm().isConnected.value == true && duration.isShown && duration.text.matches(Regex("00:00:0[1-9]")) }
        switch.performClick()
        // The disconnect also goes out as a service start, so it is handed to the same wrapper as
        // start id 2, and then the tunnel must report inactive.
        wrapper.onStartCommand(started()[OpenVPNServiceWrapper::class.java.name], 0, 2)
        StandIn.idleUntil { vm().isConnected.value == false && !VpnStatus.isVPNActive() }
    }

    @Test
    fun autoConnectConnectsThePickedServerAsHomeOpens() {
        StandIn.network(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the connect throttle
        vm().autoConnect.value = true // as the Settings switch sets it
        pick("United States", "Los Angeles")
        // The switch is never tapped here: the connection comes from autoConnect once Home shows
        // the picked server.
        StandIn.idleUntil { vm().isConnected.value == true }
    }

    @Test
    fun aConnectWithinOneAndAHalfSecondsOfTheLastIsThrottled() {
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        val home = dashboard.supportFragmentManager.findFragmentById(R.id.container) as Home
        StandIn.idleUntil { vm().servers.value!!.isNotEmpty() }
        val server = vm().servers.value!![0]
        // Starts the throttle window at this instant.
        home.lastConnectAttempt = SystemClock.elapsedRealtime()
        assertTrue(home.shouldBlockConnect(server))
        // Idling the main looper also advances SystemClock, so exactly 1500 ms later the attempt
        // is let through: only attempts less than 1.5 s apart are blocked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertFalse(home.shouldBlockConnect(server))
        assertTrue(home.shouldBlockConnect(server)) // the attempt let through is now the last
    }

    @Test
    fun trafficPastTheQuotaEndsAV2raySessionAndCounts() {
        StandIn.network(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_VPN)
        backend.setSQuota(device, 5.0)
        val dashboard = pick("United States", "Los Angeles")
        StandIn.idleUntil { dashboard.currentTab == 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        dashboard.findViewById<View>(R.id.my_switch).performClick()
        StandIn.idleUntil { vm().isConnected.value == true }
        // The engine reports 6 MB of traffic in this session, with 5 MB left today.
        dashboard.sendBroadcast(Intent("V2RAY_SERVICE_STATICS_INTENT").setPackage(dashboard.packageName)
            .putExtra("CONNECTION_STATE_EXTRA", CONNECTION_STATES.CONNECTED)
            .putExtra("UPLOADED_TRAFFIC_RAW_BYTES", 2L shl 20).putExtra("DOWNLOADED_TRAFFIC_RAW_BYTES", 4L shl 20))
        // 2 shl 20 bytes up plus 4 shl 20 bytes down makes 6 MB, which is past the 5 MB left, so
        // Home disconnects and the used total becomes 6.0.
        StandIn.idleUntil { ShadowToast.getTextOfLatestToast() == "Bandwidth limit reached! VPN disconnected." }
        StandIn.idleUntil { vm().isConnected.value == false && vm().bandwidthUsedMb == 6.0 }
        // After the disconnect, the same watch-ads dialog appears as for an empty quota.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_watch_ads) != null)
    }

    /** The row of the server list that shows text. */
    private fun row(dashboard: Dashboard, text: String): View {
        var v = StandIn.findText(dashboard.window.decorView, text)!!
        // Climbs to the RecyclerView's direct child, which is the row that holds the favourite
        // icon.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    @Test
    fun serversListFreeAndPremiumSectionsWithFavouritesAndSearch() {
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        val root = dashboard.window.decorView
        dashboard.findViewById<View>(R.id.btnSelectServer).performClick()
        // The section headers appear only after the server list has loaded.
        StandIn.idleUntil { StandIn.findText(root, "Free Servers") != null && StandIn.findText(root, "Premium Servers") != null }
        // A free user cannot make a premium country a favourite; a free one is listed under Favorites too.
        row(dashboard, "Singapore").findViewById<View>(R.id.ivFavorite).performClick()
        // No wait is needed, because the refusal toast is shown while the click is handled.
        assertEquals("Please Upgrade to Premium!", ShadowToast.getTextOfLatestToast())
        row(dashboard, "Germany").findViewById<View>(R.id.ivFavorite).performClick()
        StandIn.idleUntil { StandIn.findText(root, "Favorites") != null }
        // The search (the toolbar's search button) keeps the groups with a matching server, opened.
        dashboard.findViewById<View>(R.id.btn_support).performClick()
        dashboard.findViewById<EditText>(R.id.etSearch).setText("frank")
        // Lowercase frank still finds Frankfurt, and United States drops out because none of its
        // servers match.
        StandIn.idleUntil { StandIn.findText(root, "Frankfurt") != null && StandIn.findText(root, "United States") == null }
    }

    @Test
    fun locationShowsTheIpOnTheMapAndRefreshes() {
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        click(dashboard, "Location")
        StandIn.idleUntil { dashboard.findViewById<TextView>(R.id.tv_ip_value)?.text.toString() == "127.0.0.1" }
        val ip = dashboard.findViewById<TextView>(R.id.tv_ip_value)
        assertEquals("Netherlands", text(dashboard.window.decorView, R.id.tv_country_value))
        // single() fails if the map has no marker or more than one.
        val marker = dashboard.findViewById<MapView>(R.id.mapView).overlays.filterIsInstance<Marker>().single()
        assertEquals(52.3676, marker.position.latitude, 1e-6)
        // Refresh (the toolbar's refresh button) asks again and fills the fields anew.
        ip.text = ""
        dashboard.findViewById<View>(R.id.btn_support).performClick()
        // This is checked right after the click and before any idling, so the spinner must start
        // while the click is handled.
        assertTrue(dashboard.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing)
        StandIn.idleUntil { ip.text.toString() == "127.0.0.1" && !dashboard.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing }
    }
}
