/*
 * Tests the Dashboard's Profile tab and the activities it opens under Robolectric, with a Backend
 * started in setUp and stopped in tearDown. profile can first mark the device premium on the back
 * end, then waits until GlobalViewModel has servers and the requested premium flag before tapping
 * Profile. open clicks a view, checks that the started intent names the expected activity and
 * builds that activity from the intent, so screens reached in several steps are chained through
 * it. Dialog steps go through dialog, which waits for the latest shown dialog to hold the view.
 * The device field ties the back end's premium record to what the profile shows.
 */
package com.evlavia.internetaccess.screens

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.evlavia.internetaccess.MainApplication
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.StandIn
import com.evlavia.internetaccess.databinding.ActivitySplitTunnelingBindingImpl
import com.evlavia.internetaccess.ui.About
import com.evlavia.internetaccess.viewmodels.GlobalViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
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
import java.io.File

/** The S line's Profile tab and the screens it opens (contact, chat, feedback, settings), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileScreensTest {
    private lateinit var backend: Backend
    private val device = "0123456789abcdef"
    /**
     * Getters, so each access gets the current test's application and its view model.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val vm get() = (app as MainApplication).getViewModel(GlobalViewModel::class.java)

    @Before
    fun setUp() {
        StandIn.online()
        backend = StandIn.start()
        ShadowVpnService.setPrepareResult(null)
        StandIn.darkThemeOnly()
    }

    @After
    fun tearDown() = backend.stop()

    /** Starts the Dashboard, waits for the dashboard answer and taps the bottom bar's Profile tab. */
    private fun profile(premium: Boolean = false): Dashboard {
        // Records a monthly premium plan for this device on the back end before the Dashboard asks
        // for its status.
        if (premium) backend.setSPremium(device, "monthly", "2026-01-01", "2027-01-01")
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        // Waits for premiumStatus to match the request, so the Profile tab is drawn with the right
        // plan.
        StandIn.idleUntil { vm.servers.value!!.isNotEmpty() && vm.premiumStatus.value == premium }
        StandIn.findText(dashboard.binding.bottomBar, "Profile")!!.performClick()
        // Profile is tab index 3; the test also waits for the settings button, so Profile's views
        // exist before it uses them.
        StandIn.idleUntil { dashboard.currentTab == 3 && dashboard.findViewById<View>(R.id.settings_button) != null }
        return dashboard
    }

    /** Clicks a view and starts the activity that the click opened. */
    private fun <T : Activity> open(from: Activity, id: Int, type: Class<T>): T {
        from.findViewById<View>(id).performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so each call to open uses
        // up one start.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun dialog(id: Int): View {
        // The dialog must also be showing, so an earlier, dismissed dialog holding the same id is
        // not used.
        StandIn.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(id) != null }
        return ShadowDialog.getLatestDialog().findViewById(id)
    }

    private fun shows(root: View, text: String) = StandIn.idleUntil { StandIn.findText(root, text) != null }

    @Test
    fun profileIsViewedEditedAndCopiedAndServerRequestsArePremiumOnly() {
        val dashboard = profile()
        // The profile shows the device id as the user id, and the copy button later puts it on the
        // clipboard.
        assertEquals(device, dashboard.findViewById<TextView>(R.id.tv_device_id).text.toString())
        assertEquals("Free Plan", dashboard.findViewById<TextView>(R.id.tv_active_plan).text.toString())
        dashboard.findViewById<View>(R.id.edit_profile_button).performClick()
        (dialog(R.id.et_full_name) as EditText).setText("Alice")
        (dialog(R.id.et_email) as EditText).setText("alice@example.com")
        // The third avatar option becomes avatarId 3 in the view model once the update succeeds.
        dialog(R.id.avatar_option_3).performClick()
        dialog(R.id.btn_update_profile).performClick()
        StandIn.idleUntil { ShadowToast.getTextOfLatestToast() == "Profile updated successfully" }
        assertEquals("Alice", dashboard.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals(3, vm.avatarId.value)
        dashboard.findViewById<View>(R.id.btn_copy_user_id).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals(device, clipboard.primaryClip!!.getItemAt(0).text.toString())
        dashboard.findViewById<View>(R.id.request_server_button).performClick()
        // A free user gets a premium-feature dialog instead of the request form.
        assertEquals("Premium Feature", (dialog(R.id.do_u_like_the_app) as TextView).text.toString())
        open(dashboard, R.id.about_button, About::class.java)
    }

    @Test
    fun aPremiumUserRequestsAServerAndSeesItInTheFeedbackHistory() {
        val dashboard = profile(premium = true)
        dashboard.findViewById<View>(R.id.request_server_button).performClick()
        (dialog(R.id.et_country) as EditText).setText("Japan")
        dialog(R.id.btn_submit).performClick()
        // A safe call, because the latest dialog may not have its title view yet while the request
        // is being sent.
        StandIn.idleUntil { (ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.do_u_like_the_app))?.text == "Request Submitted!" }
        val history = open(open(dashboard, R.id.contact_us_button, ContactUs::class.java), R.id.btn_feedback_history, FeedbackHistory::class.java)
        StandIn.idleUntil { (history.findViewById<RecyclerView>(R.id.rv_feedback_history).adapter?.itemCount ?: 0) == 1 }
        // Forces a measure and a 1000 by 1000 layout so the adapter binds rows that findText can
        // reach.
        history.findViewById<RecyclerView>(R.id.rv_feedback_history).run { measure(0, 0); layout(0, 0, 1000, 1000) }
        shows(history.window.decorView, "Country: Japan\n\nPlease add a server in this location.")
        // single() fails unless the back end stored exactly one feedback record.
        assertEquals(1, backend.records("feedback").single().get("type").asInt)
    }

    @Test
    fun contactUsMailsSupportAndTheChatAnswersFromTheFaqs() {
        val contact = open(profile(), R.id.contact_us_button, ContactUs::class.java)
        contact.findViewById<View>(R.id.btn_email_support).performClick()
        // The mail intent arrives wrapped in EXTRA_INTENT, the way a chooser wraps its target.
        val mail = shadowOf(contact).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val chat = open(contact, R.id.btn_live_chat, AIChatActivity::class.java)
        chat.binding.etMessage.setText("Is the VPN free to use?")
        chat.binding.btnSend.performClick()
        // The second message is the answer, and it counts only once its isLoading flag has
        // cleared.
        StandIn.idleUntil { chat.messages.size == 2 && !chat.messages[1].isLoading }
        assertEquals("Free servers are free; paid servers need premium.", chat.messages[1].content)
        chat.binding.rvChatMessages.run { measure(0, 0); layout(0, 0, 1000, 1000) }
        val answerRow = chat.binding.rvChatMessages.findViewHolderForAdapterPosition(1)!!.itemView
        // The answer row shows the AI bubble and hides the user bubble.
        assertTrue(answerRow.findViewById<TextView>(R.id.tv_ai_message).isShown)
        assertFalse(answerRow.findViewById<TextView>(R.id.tv_user_message).isShown)
        chat.binding.btnClearChat.performClick()
        assertTrue(chat.messages.isEmpty())
    }

    @Test
    fun appIdentitySwitchesTheLauncherAlias() {
        val settings = open(profile(), R.id.settings_button, Settings::class.java)
        val identity = open(settings, R.id.app_identity_button, AppIdentityActivity::class.java)
        assertTrue(identity.binding.checkDefault.visibility == View.VISIBLE)
        identity.binding.optionCalculator.performClick()
        // Each alias is a component named MainActivity plus a suffix; choosing Calculator enables
        // that alias and disables Default.
        fun state(alias: String) = app.packageManager.getComponentEnabledSetting(ComponentName(app, "com.evlavia.internetaccess.MainActivity$alias"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("Calculator"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("Default"))
        assertEquals(View.VISIBLE to View.GONE, identity.binding.checkCalculator.visibility to identity.binding.checkDefault.visibility)
    }

    @Test
    fun permissionsGrantedLeadToTheDashboard() {
        val controller = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        // Without the notification permission, the continue button stays hidden.
        assertEquals(View.GONE, controller.get().continueButton.visibility)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // Pausing and then resuming makes the activity check its permissions again after the
        // grant.
        controller.pause().resume()
        controller.get().continueButton.performClick()
        assertEquals(Dashboard::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsClearStorageAndGateThePremiumSwitches() {
        val settings = open(profile(), R.id.settings_button, Settings::class.java)
        // 2048 bytes in the cache should appear as 2.00 KB in the toast, and 10 bytes in the files
        // directory as 10 B.
        val cached = File(settings.cacheDir, "c.tmp").apply { writeBytes(ByteArray(2048)) }
        val data = File(settings.filesDir, "d.tmp").apply { writeBytes(ByteArray(10)) }
        settings.binding.clearCacheButton.performClick()
        dialog(R.id.btn_confirm).performClick()
        StandIn.idleUntil { ShadowToast.getTextOfLatestToast() == "Cache cleared (2.00 KB)" }
        settings.binding.clearDataButton.performClick()
        dialog(R.id.btn_confirm).performClick()
        StandIn.idleUntil { ShadowToast.getTextOfLatestToast() == "App data cleared (10 B)" }
        assertFalse(cached.exists() || data.exists())
        settings.binding.smartSwitch.setChecked(true)
        assertEquals(true, vm.smartConnect.value)
        // autoSwitch is premium-only: a free user's check is undone and an upgrade dialog appears,
        // whose button starts a screen with open_subscription set to true.
        settings.binding.autoSwitch.setChecked(true)
        assertFalse(settings.binding.autoSwitch.isChecked)
        dialog(R.id.btnUpgrade).performClick()
        assertTrue(shadowOf(settings).nextStartedActivity.getBooleanExtra("open_subscription", false))
    }

    @Test
    fun aPremiumUserSwitchesToTheSystemTheme() {
        val settings = open(profile(premium = true), R.id.settings_button, Settings::class.java)
        settings.binding.systemSwitch.setChecked(true)
        // Turning on the system theme sets AppCompat's default night mode to follow the system and
        // sets the view model flag.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertEquals(true, vm.systemTheme.value)
    }

    @Test
    fun splitTunnelingFiltersUserAndSystemAppsAndSelectsAll() {
        val pm = shadowOf(app.packageManager)
        // Installs one user app and one system app, each with a launcher activity so the app list
        // can find it; each label is the last part of the package name.
        for ((pkg, flags) in listOf("com.example.chat" to 0, "com.example.dialer" to ApplicationInfo.FLAG_SYSTEM)) {
            val info = ApplicationInfo().apply { packageName = pkg; this.flags = flags; nonLocalizedLabel = pkg.substringAfterLast('.') }
            pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
            val main = ComponentName(pkg, "$pkg.Main")
            pm.addActivityIfNotPresent(main)
            pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val split = open(open(profile(), R.id.settings_button, Settings::class.java), R.id.split_tunneling_button, SplitTunneling::class.java)
        // The toolbar title found by id is the same view that the included toolbar binding holds.
        assertSame(split.findViewById<View>(R.id.toolbar_title), (split.binding as ActivitySplitTunnelingBindingImpl).toolbarBinding.toolbarTitle)
        val list = split.findViewById<ListView>(R.id.tunneling_apps_list)
        // The default filter lists only the user app.
        StandIn.idleUntil { list.adapter?.count == 1 }
        assertEquals("chat", split.adapter.getItem(0).name)
        // Spinner position 2 lists only system apps, and position 0 lists both.
        split.binding.filterSpinner.setSelection(2)
        StandIn.idleUntil { split.adapter.count == 1 && split.adapter.getItem(0).name == "dialer" }
        split.binding.filterSpinner.setSelection(0)
        StandIn.idleUntil { split.adapter.count == 2 }
        // Block-all adds every listed package to excludedPackages.
        split.binding.switchBlockAll.performClick()
        assertEquals(setOf("com.example.chat", "com.example.dialer"), vm.excludedPackages.toSet())
    }

    @Test
    fun privacyPolicyAndTermsPagesCloseWithBack() {
        // Each policy page must finish itself when its back button is pressed.
        for (page in listOf(PrivacyPolicy::class.java, TermsAndConditions::class.java, RefundPolicy::class.java)) {
            val activity = Robolectric.buildActivity(page).setup().get()
            activity.findViewById<View>(R.id.btn_back).performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
