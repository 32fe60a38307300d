/*
 * Drives the pages that Dashboard's navigation drawer and toolbar open, under Robolectric, with
 * the app pointed at a local StandIn back end through system properties. setUp starts the back end
 * and sets those properties before Dashboard is built. It then idles until the app data has been
 * stored. Each test triggers a menu item or a view, and follow takes the intent Dashboard queued
 * and builds the target activity from it. tearDown stops the server and clears the properties so
 * later tests do not inherit them.
 */
package com.evlavia.internetaccess.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.StandIn
import com.evlavia.internetaccess.helper.Helper
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.PicassoProvider
import im.crisp.client.ChatActivity
import java.net.URL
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
import org.robolectric.shadows.ShadowVpnService
import standin.Backend

/** The pages that ui.Dashboard's drawer and toolbar open, with the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DrawerPagesTest {
    private lateinit var backend: Backend
    private lateinit var dashboard: Dashboard

    @Before
    fun setUp() {
        StandIn.online()
        backend = StandIn.start()
        System.setProperty("internetaccess.apiEndpoint", backend.baseUrl() + "d")
        System.setProperty("internetaccess.domain", "127.0.0.1:" + backend.port())
        // A null prepare result makes VpnService.prepare report that no user consent is needed.
        ShadowVpnService.setPrepareResult(null)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        StandIn.darkThemeOnly()
        dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        // A non-empty "processMoreApps" value means the app data has been loaded, so the drawer
        // pages find their data ready.
        StandIn.idleUntil { Helper(dashboard).getString("processMoreApps").isNotEmpty() }
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("internetaccess.apiEndpoint")
        System.clearProperty("internetaccess.domain")
    }

    /**
     * Takes the next queued intent and checks that it targets T. It then builds T from that same
     * intent so its extras reach it. nextStartedActivity removes the intent, so a second call sees
     * the one after it.
     */
    private inline fun <reified T : Activity> follow(from: Activity): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(T::class.java, next).setup().get()
    }

    /**
     * Runs the item's selection handling as a tap would. That handling must start an activity, or
     * follow fails on a null intent.
     */
    private inline fun <reified T : Activity> drawer(item: Int): T {
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        return follow(dashboard)
    }

    /**
     * Polls with idleUntil rather than asserting once, because the list content arrives
     * asynchronously.
     */
    private fun shows(activity: Activity, text: String) =
        StandIn.idleUntil { StandIn.findText(activity.window.decorView, text) != null }

    @Test
    fun theListPagesShowTheAppData() {
        shows(drawer<MoreApps>(R.id.more_apps), "Stand-in Notes")
        dashboard.findViewById<View>(R.id.notification).performClick()
        shows(follow<Notifications>(dashboard), "Welcome")
    }

    @Test
    fun theWebPagesLoadTheStandInsPages() {
        // Each drawer item is paired with the path expected after the domain. The privacy and
        // refund pages carry a theme query and the terms page does not.
        for ((item, page) in listOf(R.id.privacy to "privacy-policy/?theme=white", R.id.refund to "refund/?theme=white", R.id.tos to "terms/")) {
            val screen: Activity = when (item) {
                R.id.privacy -> drawer<PrivacyPolicy>(item)
                R.id.refund -> drawer<RefundPolicy>(item)
                else -> drawer<Terms>(item)
            }
            val url = shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl
            assertEquals("https://127.0.0.1:${backend.port()}/$page", url)
            // The stand-in serves the page over plain HTTP.
            assertTrue(URL(url.replace("https:", "http:")).readText().contains("<h1>"))
        }
    }

    @Test
    fun aboutAndContactOpenTheirLinks() {
        // Only the action is checked: the website link opens as an ACTION_VIEW intent.
        drawer<About>(R.id.about).findViewById<View>(R.id.website_link).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(dashboard).nextStartedActivity.action)
        val contact = drawer<ContactUs>(R.id.contact_us)
        contact.findViewById<View>(R.id.tg).performClick()
        assertEquals("https://t.me/examplesupport", shadowOf(contact).nextStartedActivity.dataString)
        contact.findViewById<View>(R.id.email).performClick()
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser does, so the
        // mailto address is read from the inner intent.
        val mail = shadowOf(contact).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:support@mail.example", mail.dataString)
        contact.findViewById<View>(R.id.liveChat).performClick()
        assertEquals(ChatActivity::class.java.name, shadowOf(contact).nextStartedActivity.component!!.className)
    }
}
