/*
 * Drives the Dashboard's settings and profile tabs, its update and maintenance checks, and the
 * first-launch screens in Robolectric. A system property points the app's API at a Backend started
 * for each test. The tab helper starts the Dashboard, waits until Helper holds the app data, then
 * taps a bottom bar child and waits for that tab's views. Tests act on views, then read the
 * results through Helper preferences, the activity queued on the shadow, toasts, dialogs, the
 * clipboard or Backend records. The first-launch test walks AcceptPrivacyPolicy into Permission
 * and on to Dashboard, steering VPN consent through ShadowVpnService's prepare result.
 */
package com.evlavia.internetaccess.ui

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evlavia.internetaccess.MainActivity
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.StandIn
import com.evlavia.internetaccess.fragments.SettingsFragment
import com.evlavia.internetaccess.helper.ApiBuilder
import com.evlavia.internetaccess.helper.Helper
import com.evlavia.internetaccess.others.CupertinoSwitch
import com.google.gson.JsonParser
import java.io.File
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import standin.Backend

/** The D line's settings and profile tabs, its update and maintenance stops and its first launch, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DashboardSettingsTest {
    private lateinit var backend: Backend
    private val device = "0123456789abcdef"

    @Before
    fun setUp() {
        StandIn.online()
        backend = StandIn.start()
        // The app reads its API endpoint from this property, so it is set before any activity is
        // built; tearDown clears it so it does not carry into other test classes.
        System.setProperty("internetaccess.apiEndpoint", backend.baseUrl() + "d")
        // A null prepare result means VpnService.prepare reports consent as already given, so the
        // Dashboard does not send the user to Permission; the two consent tests set an intent
        // instead.
        ShadowVpnService.setPrepareResult(null)
        StandIn.darkThemeOnly()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("internetaccess.apiEndpoint")
    }

    /** Starts the Dashboard, waits for its app data and opens the bottom bar's tab. */
    private fun tab(index: Int): Dashboard {
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        // processUser is filled once the app data arrives; tapping a tab earlier would show it
        // without data.
        StandIn.idleUntil { Helper(dashboard).getString("processUser").isNotEmpty() }
        // The bar's children are the tabs in order; the tests here use 0 for Home, 2 for Settings
        // and 3 for Profile.
        dashboard.findViewById<ViewGroup>(R.id.bottomBar).getChildAt(index).performClick()
        // Index 0 needs no wait. For 2 it waits for the clear_cache row, and for any other index
        // for the profile update button, since a tab's fragment attaches only after the click is
        // processed.
        StandIn.idleUntil { index == 0 || dashboard.findViewById<View>(if (index == 2) R.id.clear_cache else R.id.btn_profile_update) != null }
        return dashboard
    }

    /**
     * Takes the next started activity off the shadow's queue, so each call consumes one; the
     * result is null when nothing was started.
     */
    private fun started(from: Activity) = shadowOf(from).nextStartedActivity?.component?.className

    @Test
    fun settingsAreSavedAndPremiumOnesRefusedForAFreeUser() {
        val dashboard = tab(2)
        val helper = Helper(dashboard)
        // Switches open to a free user are saved at once, with no Premium detour.
        dashboard.findViewById<View>(R.id.startup_connection_switch).performClick()
        dashboard.findViewById<View>(R.id.split_tunneling_switch).performClick()
        assertTrue(helper.getBoolean(SettingsFragment.KEY_STARTUP_CONNECTION))
        assertTrue(helper.getBoolean(SettingsFragment.KEY_SPLIT_TUNNELING))
        // Each premium-only switch tapped by a free user opens Premium and stays unchecked;
        // started consumes the intent, so each pass checks its own.
        for (id in listOf(R.id.gaming_mode_switch, R.id.remember_server_switch, R.id.boost_connection_switch)) {
            val switch = dashboard.findViewById<CupertinoSwitch>(id)
            switch.performClick()
            assertEquals(Premium::class.java.name, started(dashboard))
            assertFalse(switch.isChecked)
        }
        // None of the three premium keys was saved.
        assertFalse(helper.getBoolean(SettingsFragment.KEY_GAMING_MODE) || helper.getBoolean(SettingsFragment.KEY_REMEMBER_SERVER))
        assertFalse(helper.getBoolean(SettingsFragment.KEY_NETWORK_BOOST))
        // The dark mode row turns on white mode, which restarts the app.
        dashboard.findViewById<View>(R.id.root_dark_mode).performClick()
        assertTrue(helper.getBoolean(SettingsFragment.KEY_WHITE_MODE))
        assertEquals(MainActivity::class.java.name, started(dashboard))
        assertTrue(dashboard.isFinishing)
    }

    @Test
    fun aPremiumDeviceTurnsOnGamingModeInPlaceOfSplitTunneling() {
        // Marks the device premium between two dates, so Helper.isPremium holds once the app data
        // is loaded.
        backend.setDevicePremium(device, "2025-01-01", "2099-01-01")
        val dashboard = tab(2)
        val helper = Helper(dashboard)
        assertTrue(helper.isPremium())
        // Split tunneling goes on first, so the gaming mode tap can be seen turning it back off;
        // the two settings do not stay on together.
        dashboard.findViewById<View>(R.id.split_tunneling_switch).performClick()
        dashboard.findViewById<View>(R.id.gaming_mode_switch).performClick()
        // A premium user is not sent to Premium.
        assertNull(started(dashboard))
        assertTrue(helper.getBoolean(SettingsFragment.KEY_GAMING_MODE))
        assertFalse(helper.getBoolean(SettingsFragment.KEY_SPLIT_TUNNELING))
        assertFalse(dashboard.findViewById<CupertinoSwitch>(R.id.split_tunneling_switch).isChecked)
    }

    @Test
    fun clearCacheAndClearDataDeleteTheirFilesButKeepTheSettings() {
        val dashboard = tab(2)
        // One file goes in the cache dir and one in the files dir, so the test can tell the two
        // clear actions apart.
        val cached = File(dashboard.cacheDir, "c").apply { writeText("x") }
        val kept = File(dashboard.filesDir, "f").apply { writeText("x") }
        dashboard.findViewById<View>(R.id.clear_cache).performClick()
        // Clearing the cache removes only what is under cacheDir.
        assertFalse(cached.exists())
        assertTrue(kept.exists())
        dashboard.findViewById<View>(R.id.clear_data).performClick()
        assertFalse(kept.exists())
        assertEquals("Cleared app data!", ShadowToast.getTextOfLatestToast())
        // The stored app data survives clear data.
        assertTrue(Helper(dashboard).getString("processUser").isNotEmpty())
    }

    /** Installs a game and another app, opens the picker from the settings row and taps the app named label. */
    private fun pick(row: Int, picker: Class<out Activity>, label: String): Activity {
        // Installs into Robolectric's package manager, so the pickers' app lists see these two
        // packages.
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        for ((name, category) in listOf("com.example.game" to ApplicationInfo.CATEGORY_GAME, "com.example.mail" to ApplicationInfo.CATEGORY_UNDEFINED)) {
            pm.installPackage(PackageInfo().apply {
                packageName = name
                // The label is the package name, so rows show it and can be found by it; the
                // category decides which app counts as a game.
                applicationInfo = ApplicationInfo().apply { packageName = name; this.name = name; nonLocalizedLabel = name; this.category = category }
            })
        }
        val dashboard = tab(2)
        dashboard.findViewById<View>(row).performClick()
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(picker.name, next.component!!.className)
        val screen = Robolectric.buildActivity(picker, next).setup().get()
        // The list fills after the screen is set up, so the test waits until the adapter has a
        // row.
        StandIn.idleUntil { (screen.findViewById<ListView>(R.id.tunneling_apps_list).adapter?.count ?: 0) > 0 }
        // The row a user taps: the app's name lies inside it.
        var tapped: View = StandIn.findText(screen.window.decorView, label)!!
        while (tapped.id != R.id.itemRoot) tapped = tapped.parent as View
        tapped.performClick()
        return screen
    }

    @Test
    fun theGamesPickerListsTheGamesAndSavesThePick() {
        val screen = pick(R.id.select_games, GamesSelection::class.java, "com.example.game")
        // The app that is not a game is left out of the games list.
        assertNull(StandIn.findText(screen.window.decorView, "com.example.mail"))
        assertEquals(listOf("com.example.game"), Helper(screen).gamingAppPackageNames)
    }

    @Test
    fun theSplitTunnelPickerSavesTheAppsLeftOutOfTheVpn() {
        val screen = pick(R.id.splittunnel_btn, SplitTunneling::class.java, "com.example.mail")
        // The tapped app is saved under blockedAppPackageNames.
        assertEquals(listOf("com.example.mail"), Helper(screen).blockedAppPackageNames)
    }

    @Test
    fun aLanguageOfTheAppDataIsPicked() {
        val data = StandIn.data()
        // Adds a second language whose json field is itself a JSON string, hence the escaped
        // quotes; it holds one translated key.
        data.getAsJsonObject("d").getAsJsonArray("Languages").add(JsonParser.parseString(
            """{"_id":"lang2","title":"Bangla","flagCode":"bd","note":"","json":"{\"search_apps\":\"Khuji\"}"}"""))
        // A running Backend serves the data it was started with, so it is restarted with the
        // changed data, and the property is set again for the new base URL.
        backend.stop()
        backend = StandIn.start(data)
        System.setProperty("internetaccess.apiEndpoint", backend.baseUrl() + "d")
        ApiBuilder.languagesInstances.clear() // a fresh process
        // Opening the Dashboard loads the app data, languages included, before Languages is built.
        tab(0)
        // Nothing in the code opens Languages: it is started as Android starts an activity.
        val languages = Robolectric.buildActivity(Languages::class.java).setup().get()
        StandIn.idleUntil { StandIn.findText(languages.window.decorView, "Bangla") != null }
        (StandIn.findText(languages.window.decorView, "Bangla")!!.parent.parent as View).performClick()
        val helper = Helper(languages)
        assertEquals("Bangla", helper.languageName)
        // The picked language's json supplies the text; the second argument is what is returned
        // when a key has no translation.
        assertEquals("Khuji", helper.getTranslatedText("search_apps", "Search Apps"))
    }

    @Test
    fun theProfileSendsNameAndEmailAndCopiesItsValues() {
        val dashboard = tab(3)
        val helper = Helper(dashboard)
        val name = dashboard.findViewById<EditText>(R.id.et_profile_name)
        val email = dashboard.findViewById<EditText>(R.id.et_profile_email)
        val update = dashboard.findViewById<View>(R.id.btn_profile_update)
        name.setText("Rahim")
        email.setText("rahim@example")
        // The first email lacks a domain the app accepts, so the field shows an error and nothing
        // is sent.
        update.performClick()
        assertEquals("Supported email domain required!", email.error)
        email.setText("rahim@example.com")
        update.performClick()
        // Helper's email changes only after the back end accepted the update.
        StandIn.idleUntil { helper.email == "rahim@example.com" }
        val sent = backend.records("nameEmail").single()
        // The record holds the device id, the name and the email under these keys.
        assertEquals(listOf(device, "Rahim", "rahim@example.com"), listOf("device-id", "name", "email").map { sent[it].asString })
        name.setText("José")
        // The update with the changed name fails with a toast, and no second record reaches the
        // back end.
        update.performClick()
        assertEquals("Failed to update data!", ShadowToast.getTextOfLatestToast())
        assertEquals(1, backend.records("nameEmail").size)

        val clipboard = dashboard.getSystemService(ClipboardManager::class.java)
        dashboard.findViewById<View>(R.id.copy_refer_code).performClick()
        // Copying puts Helper's refer code as the clip's first item; the next line checks it is
        // not empty, so the equality cannot pass on two empty strings.
        assertEquals(helper.referCode, clipboard.primaryClip!!.getItemAt(0).text)
        assertTrue(helper.referCode.isNotEmpty())
        dashboard.findViewById<View>(R.id.profile_device_id).performClick()
        // Tapping the device id row copies the id, which matches the one handed to the Backend.
        assertEquals(device, clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun maintenanceStopsAtItsScreen() {
        // With the Backend's update settings set for maintenance, the Dashboard finishes on its
        // own after loading, so the test waits for isFinishing rather than for a tab.
        backend.setAppUpdate(false, true, 1)
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        StandIn.idleUntil { dashboard.isFinishing }
        assertEquals(Maintenance::class.java.name, started(dashboard))
    }

    @Test
    fun aNewerVersionIsOfferedAndAForcedOneCannotBeDeclined() {
        // The same flow runs for an optional and a forced update; the version 999 is newer, so the
        // dialog appears both times.
        for (force in listOf(false, true)) {
            backend.setAppUpdate(force, false, 999)
            val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
            StandIn.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Update available", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
            // An optional update's dialog can be cancelled; a forced one cannot.
            assertEquals(!force, shadowOf(dialog).isCancelable)
            // Declining closes the Dashboard only when the update is forced.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            // Idles the main looper, so work queued by the click runs before isFinishing is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(force, dashboard.isFinishing)
            // Clears the recorded dialog, so the next pass waits for its own dialog and not this
            // one.
            ShadowDialog.reset()
        }
    }

    @Test
    fun aCurrentVersionIsNotOffered() {
        // The forced flag is set but the version is 1, so no dialog appears; tab(0) has already
        // waited for the app data, so the check runs after it arrived.
        backend.setAppUpdate(true, false, 1)
        tab(0)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun firstLaunchAcceptsThePolicyThenAsksForThePermissions() {
        // A non-null prepare result makes the VPN permission count as not yet given.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        // Nothing in the code opens AcceptPrivacyPolicy: it is started as Android starts an activity.
        val policy = Robolectric.buildActivity(AcceptPrivacyPolicy::class.java).setup().get()
        policy.findViewById<View>(R.id.accepted).performClick()
        // Accepting the policy stores first_launch and opens Permission.
        assertTrue(Helper(policy).getBoolean("first_launch"))
        val next = shadowOf(policy).nextStartedActivity
        assertEquals(Permission::class.java.name, next.component!!.className)

        val permission = Robolectric.buildActivity(Permission::class.java, next).setup().get()
        val notification = permission.findViewById<TextView>(R.id.permission1)
        val vpn = permission.findViewById<TextView>(R.id.permission2)
        // Continue is refused until each permission is approved, notification first and then VPN.
        permission.findViewById<View>(R.id.continue_btn).performClick()
        assertEquals("Approve notification permission first!", ShadowToast.getTextOfLatestToast())
        notification.performClick()
        // The grant is set on the shadow application and delivered by hand, since Robolectric
        // shows no system dialog; 0 is PackageManager.PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        permission.onRequestPermissionsResult(1, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(0))
        assertEquals("Approved", notification.text)
        permission.findViewById<View>(R.id.continue_btn).performClick()
        assertEquals("Approve vpn permission first!", ShadowToast.getTextOfLatestToast())
        vpn.performClick()
        // The VPN row starts the consent intent for a result, and the test reads it back from the
        // queue.
        val consent = shadowOf(permission).nextStartedActivityForResult
        assertEquals("android.net.vpn.PREPARE", consent.intent.action)
        // Prepare now returns null, so the consent counts as given when the result is delivered.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(permission).receiveResult(consent.intent, Activity.RESULT_OK, null)
        assertEquals("Approved", vpn.text)
        permission.findViewById<View>(R.id.continue_btn).performClick()
        assertEquals(Dashboard::class.java.name, started(permission))
    }

    @Test
    fun theDashboardWithoutVpnConsentGoesToPermission() {
        // Without consent, the Dashboard finishes during setup and sends the user to Permission.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        assertTrue(dashboard.isFinishing)
        assertEquals(Permission::class.java.name, started(dashboard))
    }
}
