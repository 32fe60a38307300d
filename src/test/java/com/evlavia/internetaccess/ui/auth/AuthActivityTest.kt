/*
 * Drives the sign-in flows of AuthActivity under Robolectric by typing into its views, clicking
 * its buttons and then waiting with StandIn.idleUntil until the outcome shows. An outcome is the
 * navigation destination, the latest toast, or a MainActivity start that Robolectric records.
 * setUp puts StandIn online, starts a Backend, points PreferenceHolder at the app's shared
 * preferences and clears any Google account, all before the activity is built. Tests read one-time
 * codes back from that Backend with codeFor, then read SessionHolder to see which user was saved.
 * tearDown stops the Backend.
 */
package com.evlavia.internetaccess.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.evlavia.internetaccess.AuthActivity
import com.evlavia.internetaccess.MainActivity
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.StandIn
import com.evlavia.internetaccess.utils.PreferenceHolder
import com.evlavia.internetaccess.utils.SessionHolder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import `in`.aabhasjindal.otptextview.OtpTextView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowToast
import standin.Backend

/** The sign-in screens of AuthActivity, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AuthActivityTest {
    private lateinit var backend: Backend
    private lateinit var activity: AuthActivity

    @Before
    fun setUp() {
        StandIn.online()
        backend = StandIn.start()
        PreferenceHolder.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("com.evlavia.internetaccess", Context.MODE_PRIVATE)
        // Every test starts with no Google account; googleSignInLogsInOnlyWithAnAccount sets one
        // part way through.
        GoogleSignIn.setAccountForTest(null)
        // setup() takes the activity through create, start and resume, so its nav host and views
        // exist before any lookup.
        activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Reads the current destination id from the nav host's NavController; the !! fails the test if
     * there is no destination, instead of comparing null.
     */
    private val destination get() =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_auth) as NavHostFragment).navController.currentDestination!!.id

    /**
     * The !! makes a wrong id fail with a NullPointerException at the lookup itself.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)!!
    private fun click(id: Int) = view<View>(id).performClick()
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)
    /**
     * Peeks rather than pops, so repeated checks inside idleUntil keep seeing the same recorded
     * start; true only when that start targets MainActivity.
     */
    private fun mainActivityStarted() = shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name

    /**
     * Fills both fields before clicking, so each call overwrites whatever the previous call typed.
     */
    private fun logIn(email: String, password: String) {
        type(R.id.emailEt, email)
        type(R.id.passwordEt, password)
        click(R.id.btnLogin)
    }

    @Test
    fun loginRefusesAnEmptyEmailAndAWrongPasswordThenLogsIn() {
        // The error is asserted right after the click with no idling, so the empty email is caught
        // by the form during the click itself.
        logIn("", "alice-pass-1")
        assertEquals("Required", view<TextInputLayout>(R.id.emailLayout).error)

        logIn("alice@example.com", "wrong-pass")
        // Matches on a prefix of the latest toast, so text after the server's message still
        // passes; no recorded start afterwards means the wrong password did not log in.
        StandIn.idleUntil { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("Invalid email or password.") }
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // The correct password starts MainActivity, stores the session with that email and
        // finishes AuthActivity.
        logIn("alice@example.com", "alice-pass-1")
        StandIn.idleUntil { mainActivityStarted() }
        assertTrue(SessionHolder.isUserLogin())
        assertEquals("alice@example.com", SessionHolder.getSession()!!.get("email").asString)
        assertTrue(activity.isFinishing)
    }

    /**
     * Opens the sign-up form from the login screen, fills every field with fixed values except the
     * email, and returns once the code entry screen is showing.
     */
    private fun signUp(email: String) {
        click(R.id.btnSignUp)
        StandIn.idleUntil { destination == R.id.signUpFragment }
        type(R.id.firstNameEt, "Dana")
        type(R.id.lastnameEt, "New")
        type(R.id.phoneEt, "+12025550104")
        type(R.id.emailEt, email)
        type(R.id.passwordEt, "dana-pass-4")
        type(R.id.passwordConfirmEt, "dana-pass-4")
        // The same id names the submit button on the sign-up form, so this second click submits
        // what the first one opened.
        click(R.id.btnSignUp)
        StandIn.idleUntil { destination == R.id.otpFragment }
    }

    @Test
    fun signUpThenTheMailedCodeLogsIn() {
        signUp("dana@example.com")
        // Setting the code on the OTP view is enough to submit it; no button is clicked.
        view<OtpTextView>(R.id.otp_view).setOTP(backend.codeFor("register", "dana@example.com"))
        StandIn.idleUntil { mainActivityStarted() }
        assertEquals("Dana", SessionHolder.getSession()!!.get("first_name").asString)
    }

    @Test
    fun signUpWithATakenEmailIsRefused() {
        click(R.id.btnSignUp)
        StandIn.idleUntil { destination == R.id.signUpFragment }
        for ((id, text) in listOf(R.id.firstNameEt to "A", R.id.lastnameEt to "B", R.id.phoneEt to "1", R.id.emailEt to "bob@example.com",
            R.id.passwordEt to "secret-1", R.id.passwordConfirmEt to "secret-1")) type(id, text)
        click(R.id.btnSignUp)
        StandIn.idleUntil { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("The email has already been taken.") }
        assertEquals(R.id.signUpFragment, destination)
    }

    @Test
    fun aNewCodeCanBeAskedForOnceTheCountdownEnds() {
        signUp("erin@example.com")
        val first = backend.codeFor("register", "erin@example.com")
        // While the countdown runs the resend button is hidden.
        assertEquals(View.GONE, view<View>(R.id.btnResend).visibility)
        // Advancing the main looper's clock by 61 seconds lets the countdown finish, after which
        // the button is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(View.VISIBLE, view<View>(R.id.btnResend).visibility)

        click(R.id.btnResend)
        // Waiting for the button to hide again gives the resend request time to finish before
        // codeFor is read.
        StandIn.idleUntil { view<View>(R.id.btnResend).visibility == View.GONE }
        val second = backend.codeFor("register", "erin@example.com")
        // A different value from codeFor shows that the resend issued a new code; entering that
        // second code completes the sign-up.
        assertNotEquals(first, second)
        view<OtpTextView>(R.id.otp_view).setOTP(second)
        StandIn.idleUntil { mainActivityStarted() }
    }

    @Test
    fun forgottenPasswordIsResetWithTheMailedCode() {
        // Walks the reset flow one screen at a time: email, code, the new password twice, a
        // completion screen, and back to login. The final login with the new password shows the
        // change was stored.
        click(R.id.btnForgot)
        StandIn.idleUntil { destination == R.id.forgotEmailFragment }
        type(R.id.emailEt, "carol@example.com")
        click(R.id.btnSubmit)
        StandIn.idleUntil { destination == R.id.otpFragment }
        view<OtpTextView>(R.id.otp_view).setOTP(backend.codeFor("reset", "carol@example.com"))
        StandIn.idleUntil { destination == R.id.newPassFragment }
        type(R.id.passwordEt, "carol-new-7")
        type(R.id.confirmPasswordEt, "carol-new-7")
        click(R.id.btnSetPassword)
        StandIn.idleUntil { destination == R.id.passChangeCompleteFragment }
        click(R.id.btnComplete)
        StandIn.idleUntil { destination == R.id.loginFragment }

        logIn("carol@example.com", "carol-new-7")
        StandIn.idleUntil { mainActivityStarted() }
    }

    @Test
    fun googleSignInLogsInOnlyWithAnAccount() {
        click(R.id.btnGoogle)
        // Robolectric records the sign-in launch instead of running it; the request's intent is
        // handed back below together with a result.
        var request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).nextStartedActivity // the sign-in screen, already taken above
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        StandIn.idleUntil { ShadowToast.getTextOfLatestToast() == "Sign-in cancelled" }
        // Null here means the cancelled sign-in started no MainActivity, and it relies on the
        // sign-in start having been drained just above.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // With an account set, the OK result carries an empty Intent, and login proceeds with that
        // account's email.
        GoogleSignIn.setAccountForTest(GoogleSignInAccount("g-4711", "Gina Green", "gina@example.com", Uri.EMPTY))
        click(R.id.btnGoogle)
        request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        StandIn.idleUntil { mainActivityStarted() }
        assertEquals("gina@example.com", SessionHolder.getSession()!!.get("email").asString)
    }

    @Test
    fun aGuestsProfileRowOpensTheLogin() {
        // Builds MainActivity on its own, apart from the AuthActivity from setUp; selecting the
        // profile tab in the bottom navigation loads the profile screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.profileFragment
        // isShown is true only when the row and all its ancestors are visible; the ?. keeps the
        // wait going while the row is not yet inflated.
        StandIn.idleUntil { main.findViewById<View>(R.id.layoutNotLogedIn)?.isShown == true }
        main.findViewById<View>(R.id.layoutNotLogedIn).performClick()
        // nextStartedActivity pops the start that the row click recorded, and that start must
        // target AuthActivity.
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
