/*
 * Exercises the bottom-navigation screens of MainActivity under Robolectric against a StandIn back
 * end: plans and payments, profile, password, referral, contact form, app filter, private browser,
 * FAQs, legal pages and settings. open seeds a logged-in state directly, with a token in the
 * shared preferences and the user JSON in SessionHolder, and only then builds MainActivity, so
 * screens start as they would for a returning user. tab, click, type and clickRow drive the UI,
 * and destination reads the navigation controller's current destination so each step can wait for
 * navigation to settle. Results are checked both on screen and in backend.records, which holds
 * what the app sent.
 */
package com.evlavia.internetaccess.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evlavia.internetaccess.MainActivity
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.StandIn
import com.evlavia.internetaccess.data.services.OurVpnService
import com.evlavia.internetaccess.utils.PreferenceHolder
import com.evlavia.internetaccess.utils.SessionHolder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import java.net.HttpURLConnection
import java.net.URL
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import standin.Backend

/** The screens of MainActivity's navigation graph, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainScreensTest {
    private lateinit var backend: Backend
    private lateinit var activity: MainActivity
    /**
     * Read on each use rather than cached, so it always gives the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Reset before each test: the field lives on OurVpnService itself, so its value would
        // otherwise carry over between tests in the same JVM.
        OurVpnService.vpnStart = false
        StandIn.online()
        backend = StandIn.start()
        // PreferenceHolder keeps a shared reference. It is set here because open writes the token
        // through it before any activity exists.
        PreferenceHolder.preferences = app.getSharedPreferences("com.evlavia.internetaccess", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** Opens the main screen as the user of email, logged in as the app keeps a login. */
    private fun open(email: String, premiumTill: String? = null) {
        // The premium state is set on the back end first, and the local user object is then
        // adjusted to match, so the session and the server agree. When premiumTill is null, the
        // local premium object is left as stored.
        backend.setPremium(email, premiumTill)
        // first throws if no user has this email. The password field is removed from this object
        // before it goes into the session.
        val user = StandIn.data().getAsJsonArray("users").map { it.asJsonObject }.first { it.get("email").asString == email }
        user.remove("password")
        if (premiumTill != null) user.getAsJsonObject("premium").run {
            addProperty("is_premium", true)
            addProperty("validate_till", premiumTill)
        }
        // commit writes synchronously, so the token is stored before MainActivity is built and
        // reads it.
        PreferenceHolder.preferences!!.edit().putString("token_key", backend.issueToken(email, 3600)).commit()
        // Calling open twice in one test, as the premium and kill-switch tests do, replaces the
        // session and builds a fresh MainActivity.
        SessionHolder.create(user)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private val root get() = activity.window.decorView
    /**
     * The !! fails when the controller has no current destination yet.
     */
    private val destination get() =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id

    /**
     * Setting selectedItemId runs the bottom bar's selection listener, as a tap would. The wait
     * covers navigation that completes on a later looper turn.
     */
    private fun tab(id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = id
        StandIn.idleUntil { destination == id }
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)!!
    private fun click(id: Int) = view<View>(id).performClick()
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)
    private fun waitText(text: String) = StandIn.idleUntil { StandIn.findText(root, text) != null }
    /**
     * The matching text view is often a child of the clickable row, so the loop climbs parents
     * until one has a click listener. The cast fails if it runs out of View parents first.
     */
    private fun clickRow(text: String) {
        var row = StandIn.findText(root, text)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    @Test
    fun premiumUserSeesTheirSubscriptionUntilItEnds() {
        open("bob@example.com", "2099-01-01 00:00:00")
        tab(R.id.plansFragment)
        // The plan name loads asynchronously. For a premium user the screen shows the subscribed
        // plan, here "Yearly", with its end date as a two-digit day, a short month and the year.
        StandIn.idleUntil { view<TextView>(R.id.name).text.toString() == "Yearly" }
        assertEquals(View.VISIBLE, view<View>(R.id.layoutSubscribedAlready).visibility)
        assertEquals("01 Jan 2099", view<TextView>(R.id.endDate).text.toString())

        // Once the premium period is over, the plans are offered again.
        open("bob@example.com", "2020-01-01 00:00:00")
        tab(R.id.plansFragment)
        waitText("Monthly")
        assertEquals(View.GONE, view<View>(R.id.layoutSubscribedAlready).visibility)
    }

    @Test
    fun offlinePaymentIsSentForThePickedPlan() {
        open("alice@example.com")
        tab(R.id.plansFragment)
        waitText("Monthly")
        // Selecting the second tab brings the offline methods into view. Waiting on the text
        // avoids clicking before the rows are bound.
        view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitText("Bank transfer")
        clickRow("Bank transfer")
        // The continue button lives in a nested page: the host fragment, then its first child,
        // then the child fragment whose arguments have offline set to true. first throws if no
        // page carries that flag.
        val page = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.first()
            .childFragmentManager.fragments.first { it.requireArguments().getBoolean("offline") }
        page.requireView().findViewById<View>(R.id.btnContinue).performClick()
        StandIn.idleUntil { destination == R.id.offlinePaymentFragment }
        assertTrue(view<TextView>(R.id.description).text.startsWith("Send the price to account"))

        // An empty submission is stopped on the form. The empty transaction list shows that no
        // request reached the back end.
        click(R.id.btnCompleteOrder)
        assertEquals("Required", view<TextInputLayout>(R.id.transactionIdLayout).error)
        assertTrue(backend.records("transaction").isEmpty())

        type(R.id.transactionIdEt, "BANK-778899")
        click(R.id.btnCompleteOrder)
        StandIn.idleUntil { destination == R.id.plansFragment }
        // single fails unless exactly one transaction was recorded, so a doubled submission would
        // show here. The record must hold the typed id, the package id of the picked plan, and a
        // pending status.
        val payment = backend.records("transaction").single()
        assertEquals("BANK-778899", payment.get("transaction_id").asString)
        assertEquals("1", payment.get("package_id").asString)
        assertEquals("pending", payment.get("status").asString)
    }

    @Test
    fun profileShowsTheAccountAndLogoutEndsIt() {
        open("alice@example.com")
        tab(R.id.profileFragment)
        assertEquals("Alice Free", view<TextView>(R.id.name).text.toString())
        assertEquals("alice@example.com", view<TextView>(R.id.email).text.toString())
        assertEquals("Free", view<TextView>(R.id.textAccountType).text.toString())
        assertEquals(View.GONE, view<View>(R.id.layoutNotLogedIn).visibility)

        click(R.id.btnLogout)
        // Logout clears the session asynchronously, so both the session flag and the not-logged-in
        // layout are awaited before the token is checked.
        StandIn.idleUntil { !SessionHolder.isUserLogin() }
        StandIn.idleUntil { view<View>(R.id.layoutNotLogedIn).visibility == View.VISIBLE }
        assertEquals(null, PreferenceHolder.preferences!!.getString("token_key", null))
        assertEquals(View.GONE, view<View>(R.id.btnLogout).visibility)
    }

    @Test
    fun editProfileSavesTheNewName() {
        open("alice@example.com")
        tab(R.id.profileFragment)
        click(R.id.imageProfile)
        StandIn.idleUntil { destination == R.id.editProfileFragment }
        assertEquals("Alice", view<EditText>(R.id.firstNameEt).text.toString())
        type(R.id.firstNameEt, "Alicia")
        click(R.id.btnUpdate)
        StandIn.idleUntil { destination == R.id.profileFragment }
        // Both the stored session and the profile header are checked, so the update must have
        // reached SessionHolder and the screen.
        assertEquals("Alicia", SessionHolder.getSession()!!.get("first_name").asString)
        assertEquals("Alicia Free", view<TextView>(R.id.name).text.toString())
    }

    /**
     * Posts directly to the back end's login route with a JSON body, without going through the
     * app. A 200 response means the back end accepted the password.
     */
    private fun logsIn(email: String, password: String): Boolean {
        val connection = URL(backend.baseUrl() + "api/auth/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        return connection.responseCode == 200
    }

    @Test
    fun changePasswordNeedsTheCurrentOne() {
        open("alice@example.com")
        tab(R.id.profileFragment)
        click(R.id.btnChangePass)
        StandIn.idleUntil { destination == R.id.changePasswordFragment }
        type(R.id.currentPassEt, "not-my-password")
        type(R.id.newPassEt, "new-pass-9")
        type(R.id.confirmPasswordEt, "new-pass-9")
        click(R.id.btnChangePass)
        // A wrong current password keeps the user on the form and shows the back end's message as
        // a toast.
        StandIn.idleUntil { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("The current password is incorrect.") }
        assertEquals(R.id.changePasswordFragment, destination)

        type(R.id.currentPassEt, "alice-pass-1")
        click(R.id.btnChangePass)
        StandIn.idleUntil { destination == R.id.profileFragment }
        // Logging in directly confirms the change reached the back end: the new password works and
        // the old one is refused.
        assertTrue(logsIn("alice@example.com", "new-pass-9"))
        assertFalse(logsIn("alice@example.com", "alice-pass-1"))

        // The earlier answer does not close the screen when it is opened again.
        click(R.id.btnChangePass)
        StandIn.idleUntil { destination == R.id.changePasswordFragment }
        // Draining the main looper lets any queued reply from the earlier request run. The screen
        // must still be showing afterwards.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(R.id.changePasswordFragment, destination)
    }

    @Test
    fun referralRefusesTheOwnCodeAndTakesAFriends() {
        open("alice@example.com")
        tab(R.id.profileFragment)
        click(R.id.btnRefer)
        // The invitation code comes from the back end, so the wait covers both the navigation and
        // the loaded code. The bottom bar is hidden on this screen.
        StandIn.idleUntil { destination == R.id.referFragment && view<TextView>(R.id.invitationCode).text.toString() == "ALICE1" }
        assertFalse(view<View>(R.id.bottomNavigation).isShown)

        type(R.id.referralCodeEt, "ALICE1")
        click(R.id.btnUseReferral)
        // The user's own code is refused with an error on the field rather than a toast.
        StandIn.idleUntil { view<TextInputLayout>(R.id.referralCodeLayout).error.toString().startsWith("You can't use your own referral code.") }

        type(R.id.referralCodeEt, "BOB222")
        click(R.id.btnUseReferral)
        StandIn.idleUntil { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("Referral code applied.") }
        assertEquals("BOB222", backend.records("referral").single().get("code").asString)
    }

    @Test
    fun contactFormIsSent() {
        open("alice@example.com")
        tab(R.id.profileFragment)
        click(R.id.btnContact)
        // Waits until the subject list holds its three entries, which arrive from the back end,
        // and the name field is prefilled from the session.
        StandIn.idleUntil { destination == R.id.contactUsFragment && view<AutoCompleteTextView>(R.id.subjectSpinner).adapter?.count == 3 }
        assertEquals("Alice Free", view<EditText>(R.id.nameEt).text.toString())
        // The user taps the subject field, which opens its list, and picks "Report & Feedback".
        val subjects = view<AutoCompleteTextView>(R.id.subjectSpinner)
        // A down event and an up event at (10, 10) inside the field make a tap, which opens the
        // suggestion popup.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) subjects.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        assertTrue(subjects.isPopupShowing)
        shadowOf(Looper.getMainLooper()).idle()
        // The popup's list is reached through the private mPopup field. Idling first lets the list
        // lay out, so getChildAt(1) returns a row.
        val list = ReflectionHelpers.getField<ListPopupWindow>(subjects, "mPopup").listView!!
        // Position 1 is the second subject, and the back end records it as mail_subject_id 2.
        list.performItemClick(list.getChildAt(1), 1, list.adapter.getItemId(1))
        type(R.id.messageEt, "The Berlin server is slow tonight.")
        click(R.id.btnSubmit)
        StandIn.idleUntil { backend.records("contact").isNotEmpty() }
        val message = backend.records("contact").single()
        assertEquals("2", message.get("mail_subject_id").asString)
        assertEquals("alice@example.com", message.get("email").asString)
        StandIn.idleUntil { destination == R.id.profileFragment }
    }

    @Test
    fun appFilterKeepsTheAppsLeftOut() {
        // Two launcher apps are registered with the shadow package manager so that the filter
        // screen lists exactly two rows.
        val pm = shadowOf(app.packageManager)
        for ((pkg, label) in listOf("com.example.chat" to "Chat", "com.example.maps" to "Maps")) {
            val appInfo = ApplicationInfo().apply { packageName = pkg; name = label; nonLocalizedLabel = label }
            pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = appInfo })
            val resolve = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = appInfo } }
            pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolve)
        }
        open("alice@example.com")
        click(R.id.btnFilterApps)
        StandIn.idleUntil { destination == R.id.filterApplicationFragment && (view<RecyclerView>(R.id.recyclerApp).adapter?.itemCount ?: 0) == 2 }
        assertFalse(view<View>(R.id.layoutControls).isShown)
        waitText("Chat")
        // The switch is a sibling of the label in the same row, taken as the first CompoundButton
        // child. first throws if the row has none.
        var row = StandIn.findText(root, "Chat")!!.parent as android.view.ViewGroup
        val switch = (0 until row.childCount).map { row.getChildAt(it) }.first { it is CompoundButton } as CompoundButton
        // Apps start allowed. Turning one off adds its package to the NOT_ALLOWED_APPS set and
        // lowers the count from 2 to 1.
        assertTrue(switch.isChecked)
        switch.performClick()
        assertEquals(setOf("com.example.chat"), PreferenceHolder.preferences!!.getStringSet(NOT_ALLOWED_APPS, null))
        assertEquals("Using the VPN: 1", view<TextView>(R.id.textActiveAppsCount).text.toString())
    }

    @Test
    fun privateBrowserOpensItsHomePageAndATypedAddress() {
        open("alice@example.com")
        tab(R.id.privateBrowserFragment)
        // The browser loads a fixed home page as soon as it opens, and its controls layout is
        // hidden.
        assertEquals("https://duckduckgo.com/", shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl)
        assertFalse(view<View>(R.id.layoutControls).isShown)
        type(R.id.searchEt, "https://example.org/")
        // The GO editor action loads the typed address as it stands.
        view<EditText>(R.id.searchEt).onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("https://example.org/", shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun faqsAreListed() {
        open("alice@example.com")
        tab(R.id.settingFragment)
        click(R.id.btnFaq)
        waitText("Q. Is the VPN free?")
        assertEquals(R.id.faqsFragment, destination)
    }

    @Test
    fun legalPageOpensInDetails() {
        open("alice@example.com")
        tab(R.id.settingFragment)
        click(R.id.btnAboutApp)
        waitText("Privacy policy")
        clickRow("Privacy policy")
        StandIn.idleUntil { destination == R.id.detailsFragment }
        // The details screen takes both its text and its title from the row that was picked.
        assertEquals("We keep no logs of your traffic.", view<TextView>(R.id.description).text.toString())
        assertEquals("Privacy policy", view<TextView>(R.id.toolbarTitle).text.toString())
    }

    @Test
    fun killSwitchIsForPremiumUsersOnly() {
        open("alice@example.com")
        tab(R.id.settingFragment)
        click(R.id.btnSetting)
        val killSwitch = view<CompoundButton>(R.id.switchKillSwitch)
        // For a free user the click is reverted, a toast explains why, and the preference stays
        // false.
        killSwitch.performClick()
        assertFalse(killSwitch.isChecked)
        assertEquals("Premium users only", ShadowToast.getTextOfLatestToast())
        assertFalse(PreferenceHolder.preferences!!.getBoolean("kill_switch", false))

        // Reopening as a premium user with an end date far in the future lets the same click stick
        // and stores kill_switch as true.
        open("bob@example.com", "2099-01-01 00:00:00")
        tab(R.id.settingFragment)
        click(R.id.btnSetting)
        view<CompoundButton>(R.id.switchKillSwitch).performClick()
        assertTrue(view<CompoundButton>(R.id.switchKillSwitch).isChecked)
        assertTrue(PreferenceHolder.preferences!!.getBoolean("kill_switch", false))
    }
}
