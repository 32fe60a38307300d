/*
 * Drives the Dashboard's tabs, ServerLocations and CustomServerAdd in Robolectric, with system
 * properties pointing the API and the IP look-up at a Backend started for each test. The dashboard
 * helper waits until the V2Ray server data is stored, and locations opens ServerLocations from
 * Home and selects a tab's page. row and tapRow find rows through that page's ListView adapter,
 * and pick taps a server while Home is paused, then checks that Home shows it after resuming.
 * Connection tests play the system's part: they build the VPN services from the intents the app
 * started, which the started helper reads from the shadow application. The last test calls
 * ApiBuilder's parsers directly on the stored data and key.
 */
package com.evlavia.internetaccess.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.StandIn
import com.evlavia.internetaccess.fragments.HomeFragment
import com.evlavia.internetaccess.fragments.LocationFragment
import com.evlavia.internetaccess.fragments.ProfileFragment
import com.evlavia.internetaccess.fragments.SettingsFragment
import com.evlavia.internetaccess.helper.ApiBuilder
import com.evlavia.internetaccess.helper.Helper
import com.evlavia.internetaccess.models.V2rayInstance
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.velmeza.openconnect.core.OpenVpnService
import com.velmeza.v2ray.V2rayController
import com.velmeza.v2ray.utils.V2rayConstants.CONNECTION_STATES
import de.blinkt.openvpn.DurationService
import de.blinkt.openvpn.OpenVPNServiceWrapper
import de.blinkt.openvpn.core.VpnStatus
import java.util.Calendar
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import standin.Backend

/** The D line's Dashboard against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DashboardTest {
    private lateinit var backend: Backend
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandIn.online()
        backend = StandIn.start()
        // The native settings point the Dashboard's API and IP look-up at the stand-in; the VPN consent is given.
        System.setProperty("internetaccess.apiEndpoint", backend.baseUrl() + "d")
        System.setProperty("internetaccess.ipLookup", backend.baseUrl() + "ipapi/json")
        ShadowVpnService.setPrepareResult(null)
        StandIn.darkThemeOnly()
        HomeFragment.TYPE = "" // the picked server outlives a test
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("internetaccess.apiEndpoint")
        System.clearProperty("internetaccess.ipLookup")
    }

    /** The Dashboard, started with the app data loaded. */
    private fun dashboard(): ActivityController<Dashboard> {
        val controller = Robolectric.buildActivity(Dashboard::class.java).setup()
        val helper = Helper(controller.get())
        // processV2rayServers is stored once the app data arrives, and every test that lists or
        // connects servers needs it.
        StandIn.idleUntil { helper.getString("processV2rayServers").isNotEmpty() }
        return controller
    }

    /** Opens ServerLocations from Home's server card and shows the page of tab; returns it and the page's view. */
    private fun locations(dashboard: Dashboard, tab: String): Pair<ServerLocations, View> {
        dashboard.findViewById<View>(R.id.home_server_root).performClick()
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(ServerLocations::class.java.name, next.component!!.className)
        val locations = Robolectric.buildActivity(ServerLocations::class.java, next).setup().get()
        val tabs = locations.findViewById<TabLayout>(R.id.tabLayout)
        // Tabs carry custom TextViews, so the position is found by their text; first throws if no
        // tab has that title.
        val position = (0 until tabs.tabCount).first { (tabs.getTabAt(it)!!.customView as TextView).text == tab }
        tabs.getTabAt(position)!!.select()
        var page: View? = null
        // The page's fragment is looked up by the tag "f" plus the position, and polled, since the
        // fragment and its view exist only after the selection is processed.
        StandIn.idleUntil { page = locations.supportFragmentManager.findFragmentByTag("f$position")?.view; page != null }
        return locations to page!!
    }

    /**
     * Depth-first: returns view itself if it is a ListView, otherwise the first ListView found
     * among its children in order, or null.
     */
    private fun listIn(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }

    /** The row that the page's server list makes for the server showing text. */
    private fun row(page: View, text: String): View {
        val list = listIn(page)!!
        var row: View? = null
        StandIn.idleUntil {
            // Rows are made through the adapter's getView rather than read from the screen, so
            // rows not laid out are found too; this is polled until a row holds the text.
            row = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }.firstOrNull { StandIn.findText(it, text) != null }
            row != null
        }
        return row!!
    }

    private fun tapRow(page: View, text: String) = row(page, text).findViewById<View>(R.id.item_root).performClick()

    /** Picks the server of city in the tab's list, from Home and back to it. */
    private fun pick(controller: ActivityController<Dashboard>, tab: String, city: String) {
        val (locations, page) = locations(controller.get(), tab)
        // Home is paused while ServerLocations is in front, as on a device, so its resume below
        // reads the new pick.
        controller.pause()
        tapRow(page, city)
        assertTrue(locations.isFinishing)
        controller.resume()
        // Runs queued main-thread work, so Home shows the new server before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(city, controller.get().findViewById<TextView>(R.id.server_city).text)
    }

    /** The last service of class cls that the app started (or bound). */
    private fun started(cls: Class<*>): Intent {
        var intent: Intent? = null
        StandIn.idleUntil {
            // Drains the whole started-service queue and keeps the last intent for cls; any other
            // services queued meanwhile are dropped from the queue.
            intent = generateSequence { shadowOf(app).nextStartedService }.lastOrNull { it.component?.className == cls.name }
            intent != null
        }
        return intent!!
    }

    @Test
    fun theServerListShowsTheAppDataServers() {
        val (locations, _) = locations(dashboard().get(), "V2Ray")
        // The V2Ray list decrypts the app data's configurations and lists its servers.
        StandIn.idleUntil { StandIn.findText(locations.window.decorView, "Los Angeles") != null }
    }

    @Test
    fun aStoredCrashReportOfSeveralLinesIsSentOnLaunch() {
        Helper(app).setCrashReport("java.lang.Error: boom\nat Home.connect")
        dashboard()
        StandIn.idleUntil { backend.records("crash").isNotEmpty() }
        // The newline is sent as a space, so "boom\nat Home.connect" arrives as "boom at
        // Home.connect".
        assertEquals("java.lang.Error: boom at Home.connect", backend.records("crash").single()["crash-report"].asString)
    }

    @Test
    fun theBottomBarSwitchesTheFourTabs() {
        val dashboard = dashboard().get()
        val bar = dashboard.findViewById<ViewGroup>(R.id.bottomBar)
        // Visits Location, Settings, Profile and then Home, so each click leaves the tab shown
        // before; each tab must show its own title.
        for ((i, tab, title) in listOf(Triple(1, LocationFragment::class, "Location"), Triple(2, SettingsFragment::class, "Settings"),
                Triple(3, ProfileFragment::class, "Profile"), Triple(0, HomeFragment::class, "Internet Access"))) {
            bar.getChildAt(i).performClick()
            StandIn.idleUntil { tab.isInstance(dashboard.supportFragmentManager.findFragmentById(R.id.container)) }
            assertEquals(title, dashboard.findViewById<TextView>(R.id.main_title).text)
        }
    }

    @Test
    fun homeConnectsAndDisconnectsWithEachEngine() {
        val controller = dashboard()
        val connect = controller.get().findViewById<View>(R.id.connect)
        val status = controller.get().findViewById<TextView>(R.id.bottom_status)
        fun toggle(to: String, engine: () -> Unit = {}) {
            connect.performClick()
            engine()
            StandIn.idleUntil { status.text == to }
        }

        // The V2Ray engine connects with no system service step.
        pick(controller, "V2Ray", "Los Angeles")
        toggle("Connected")
        assertEquals(CONNECTION_STATES.CONNECTED, V2rayController.getConnectionState())
        toggle("Disconnected")
        assertEquals(CONNECTION_STATES.DISCONNECTED, V2rayController.getConnectionState())
        // Disconnecting reports the server to the back end; last() reads the newest connection
        // record.
        assertEquals("v2ray1", backend.records("connection").last().get("last-connected-server").asString)

        // The system runs the OpenVPN service that the app starts and hands it the stop.
        pick(controller, "OpenVPN", "New York")
        lateinit var wrapper: OpenVPNServiceWrapper
        // Inside the toggle, the test builds the wrapper service from the intent the app started
        // and runs it, as the system would.
        toggle("Connected") { wrapper = Robolectric.buildService(OpenVPNServiceWrapper::class.java, started(OpenVPNServiceWrapper::class.java)).create().startCommand(0, 1).get() }
        assertTrue(VpnStatus.isVPNActive())
        // DurationService drives the timer; the wait holds until two seconds are shown.
        Robolectric.buildService(DurationService::class.java, started(DurationService::class.java)).create().startCommand(0, 1).also { StandIn.idleUntil { controller.get().findViewById<TextView>(R.id.timer).text == "00:00:02" } }
        // The stop is delivered as a second start of the same wrapper, with start id 2.
        toggle("Disconnected") { wrapper.onStartCommand(started(OpenVPNServiceWrapper::class.java), 0, 2) }
        StandIn.idleUntil { !VpnStatus.isVPNActive() }

        // The system binds the app to the OpenConnect service and runs what the app starts there.
        val openConnect = Robolectric.buildService(OpenVpnService::class.java).create().get()
        // From here, binding to OpenVpnService hands the app this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, OpenVpnService::class.java), openConnect.onBind(null))
        pick(controller, "Ocserv", "Dallas")
        // The app's start intent is run on the bound instance, so it reports connected.
        toggle("Connected") { openConnect.onStartCommand(started(OpenVpnService::class.java), 0, 1) }
        assertEquals(OpenVpnService.CONNECTED, openConnect.connectionState)
        toggle("Disconnected")
        assertEquals(OpenVpnService.DISCONNECTED, openConnect.connectionState)
    }

    @Test
    fun aConnectThatCannotStartLeavesHomeReadyToConnectAgain() {
        val controller = dashboard()
        // The OpenConnect service does not bind, so it never reports and the connect is refused.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, OpenVpnService::class.java))
        pick(controller, "Ocserv", "Dallas")
        val connect = controller.get().findViewById<View>(R.id.connect)
        // Two taps give the same refusal, so the first failed connect left nothing that blocks the
        // next.
        repeat(2) {
            connect.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("VPN Permission Denied!", ShadowToast.getTextOfLatestToast())
        }
        // The connecting animation is hidden after the refusal.
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.connecting_animation).visibility)
    }

    @Test
    fun searchFiltersTheListAndAProServerSendsAFreeUserToPremium() {
        val (locations, page) = locations(dashboard().get(), "V2Ray")
        val list = page.findViewById<ListView>(R.id.v2ray_list)
        // The query with a leading space and upper case still leaves one server, Amsterdam.
        page.findViewById<EditText>(R.id.search).setText(" AMS")
        StandIn.idleUntil { list.adapter.count == 1 }
        assertEquals("Amsterdam", (list.adapter.getItem(0) as V2rayInstance).location)
        page.findViewById<EditText>(R.id.search).setText("")
        // An empty query brings back all four V2Ray servers.
        StandIn.idleUntil { list.adapter.count == 4 }

        // For a free user, the Singapore row opens Premium and ServerLocations stays open.
        tapRow(page, "Singapore")
        assertEquals(Premium::class.java.name, shadowOf(locations).nextStartedActivity.component!!.className)
        assertFalse(locations.isFinishing)
    }

    @Test
    fun aPremiumUserPicksAProServer() {
        // Marks as premium the device id that Helper reports.
        backend.setDevicePremium(Helper(app).deviceId, "2024-01-01", "2099-01-01")
        val (locations, page) = locations(dashboard().get(), "V2Ray")
        tapRow(page, "Singapore")
        assertTrue(locations.isFinishing)
        // The pick is written to HomeFragment's static fields.
        assertEquals("Singapore", HomeFragment.Country)
    }

    @Test
    fun aCustomServerIsAddedPickedConnectedAndDeleted() {
        val controller = dashboard()
        val (locations, page) = locations(controller.get(), "Custom")
        page.findViewById<View>(R.id.add_custom_server).performClick()
        // Choosing V2Ray in the dialog starts CustomServerAdd.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.v2ray).performClick()
        val add = Robolectric.buildActivity(CustomServerAdd::class.java, shadowOf(locations).nextStartedActivity).setup().get()
        val button = add.findViewById<View>(R.id.btn_add_custom_server)
        button.performClick()
        assertEquals("Valid name required!", add.findViewById<EditText>(R.id.server_name).error) // a name is required
        add.findViewById<EditText>(R.id.server_name).setText("My server")
        add.findViewById<EditText>(R.id.server_city).setText("Home")
        // A JSON config with one vless outbound is enough to be saved.
        add.findViewById<EditText>(R.id.config).setText("""{"outbounds":[{"protocol":"vless"}]}""")
        button.performClick()
        assertTrue(add.isFinishing)
        locations.finish() // back to Home

        pick(controller, "Custom", "Home")
        controller.get().findViewById<View>(R.id.connect).performClick()
        StandIn.idleUntil { V2rayController.getConnectionState() == CONNECTION_STATES.CONNECTED }
        controller.get().findViewById<View>(R.id.connect).performClick()
        StandIn.idleUntil { V2rayController.getConnectionState() == CONNECTION_STATES.DISCONNECTED }

        val (_, list) = locations(controller.get(), "Custom")
        // Deleting the row leaves custom_servers as an empty JSON array and clears
        // HomeFragment.TYPE too.
        row(list, "Home").findViewById<View>(R.id.delete).performClick()
        StandIn.idleUntil { listIn(list)!!.adapter.isEmpty }
        assertEquals("[]", Helper(app).getString("custom_servers"))
        assertEquals("", HomeFragment.TYPE)
    }

    @Test
    fun theLocationTabShowsTheIpLocationOnTheMap() {
        val dashboard = dashboard().get()
        dashboard.findViewById<ViewGroup>(R.id.bottomBar).getChildAt(1).performClick()
        // The tab fills its fields from the ipLookup URL's answer, so the test waits for the city.
        StandIn.idleUntil { dashboard.findViewById<TextView>(R.id.cityTxt)?.text == "Amsterdam" }
        assertEquals("127.0.0.1", dashboard.findViewById<TextView>(R.id.myIpTxt).text)
        assertEquals("Stand-in Networks", dashboard.findViewById<TextView>(R.id.ispTxt).text)
        assertEquals("Latitude: 52.3676", dashboard.findViewById<TextView>(R.id.latTxt).text)
        // The map is zoomed to 15 on the looked-up location.
        assertEquals(15.0, dashboard.findViewById<MapView>(R.id.mapView).zoomLevelDouble, 0.0)
    }

    @Test
    fun theParsersDecryptTheConfigOfTheMinuteAndListCategoryAFirst() {
        val helper = Helper(dashboard().get())
        // The key stored with the app data is the one the server configs decrypt with.
        val key = helper.getString("randomKey")
        val v2ray = JSONArray(helper.getString("processV2rayServers"))
        ApiBuilder.processV2rayServers(v2ray, key)
        // Each server's config is chosen by the minute: index = minute % 5 % number of configs, so
        // at minute 37 with two configs, 37 % 5 = 2 and 2 % 2 = 0, the first.
        val minute = Calendar.getInstance().get(Calendar.MINUTE)
        val data = StandIn.data().getAsJsonObject("d")
        // Category A servers are listed ahead of category B.
        assertEquals(listOf("A", "A", "B", "B"), ApiBuilder.v2rayInstances.map { it.category })
        for (server in ApiBuilder.v2rayInstances) {
            val configs = data.getAsJsonArray("V2rayServers").map { it.asJsonObject }.first { it["_id"].asString == server.id }
                .getAsJsonArray("configs")
            assertEquals(configs[minute % 5 % configs.size()], JsonParser.parseString(server.config))
        }
        ApiBuilder.processOpenVpnServers(JSONArray(helper.getString("processOpenVpnServers")), key)
        // The udp_config lines are joined with a newline after each, so lines a and b become
        // "a\nb\n".
        assertEquals(data.getAsJsonArray("OpenVpnServers")[0].asJsonObject.getAsJsonArray("udp_config").joinToString("") { it.asString + "\n" },
            ApiBuilder.openVpnInstances[0].udp_config)

        // Under another key nothing decrypts: the V2Ray list keeps what it had, the OpenConnect list is emptied.
        ApiBuilder.processV2rayServers(v2ray, "another key")
        // The four servers parsed with the right key are still listed.
        assertEquals(4, ApiBuilder.v2rayInstances.size)
        ApiBuilder.processOpenConnectServers(JSONArray(helper.getString("processOpenConnectServers")), "another key")
        assertTrue(ApiBuilder.openConnectInstances.isEmpty())
    }
}
