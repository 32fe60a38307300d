package com.evlavia.internetaccess.ui

import android.view.View
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.StandIn
import com.evlavia.internetaccess.helper.Helper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import standin.Backend

/** The D line's Dashboard against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DashboardTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        StandIn.online()
        backend = StandIn.start()
        // The native settings point the Dashboard's API at the stand-in; the VPN consent is given.
        System.setProperty("internetaccess.apiEndpoint", backend.baseUrl() + "d")
        ShadowVpnService.setPrepareResult(null)
        StandIn.darkThemeOnly()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("internetaccess.apiEndpoint")
    }

    @Test
    fun theServerListShowsTheAppDataServers() {
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        val helper = Helper(dashboard)
        StandIn.idleUntil { helper.getString("processV2rayServers").isNotEmpty() }

        dashboard.findViewById<View>(R.id.home_server_root).performClick()
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(ServerLocations::class.java.name, next.component!!.className)
        val locations = Robolectric.buildActivity(ServerLocations::class.java, next).setup().get()
        // The V2Ray list decrypts the app data's configurations and lists its servers.
        StandIn.idleUntil { StandIn.findText(locations.window.decorView, "Los Angeles") != null }
    }
}
