/*
 * Runs the auth screens' input checks, the requests they trigger and what each answer does next. A
 * click listener checks its fields first. It sets or clears each layout's error, then calls a
 * request on the screen's ExploreViewModel. A matching (Any?) -> Unit handler takes each Resource
 * state. It toggles the progress bar, and on success it navigates with an argument bundle or logs
 * the user in. Sign-up and forgot-password both lead to the code screen, with isRegister choosing
 * its follow-up. The reset path continues to the new password and a completion screen that pops
 * back to login.
 */
package com.evlavia.internetaccess.ui.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.evlavia.internetaccess.MainActivity
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.factory.ViewModelFactory
import com.evlavia.internetaccess.data.model.ResponseLogin
import com.evlavia.internetaccess.data.model.ResponseRegisterVerify
import com.evlavia.internetaccess.data.model.ResponseUploadMedia
import com.evlavia.internetaccess.data.network.Resource
import com.evlavia.internetaccess.data.repository.ExploreRepository
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel
import com.evlavia.internetaccess.utils.PreferenceHolder
import com.evlavia.internetaccess.utils.SessionHolder
import com.evlavia.internetaccess.utils.ViewAnimator
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.JsonObject
import `in`.aabhasjindal.otptextview.OTPListener

/** The view model of an auth screen: the one its `viewModels` delegate holds. */
private fun Fragment.authViewModel(): ExploreViewModel =
    ViewModelProvider(this, ViewModelFactory(ExploreRepository(requireContext())))[ExploreViewModel::class.java]

/**
 * One required text is shared by every field check here, so all empty fields show the same error.
 */
private fun Fragment.required() = getString(R.string.required)

/**
 * Only Loading shows the bar; Success, Error and null all hide it, so every state change settles
 * it. A screen without a progressBar view, or with no view yet, is skipped.
 */
private fun Fragment.showProgress(value: Any?) {
    view?.findViewById<View>(R.id.progressBar)?.visibility = if (value is Resource.Loading<*>) View.VISIBLE else View.GONE
}

/** Keeps the login (token and user) as SessionHolder and the repository read it, and opens MainActivity as that user. */
internal fun Fragment.logIn(token: String?, user: JsonObject?) {
    // The token is written before the session. SessionHolder.create then sets is_login from
    // whether user is non-null, so a success without a user stores the token but leaves is_login
    // false.
    PreferenceHolder.preferences!!.edit().putString("token_key", token).apply()
    SessionHolder.create(user)
    // NEW_TASK with CLEAR_TASK drops the auth activity's task, so back from MainActivity cannot
    // return to these screens.
    startActivity(Intent(requireContext(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    requireActivity().finish()
}

/** The login button: email and password are required. */
class LoginForgotClickListener(private val index: Int, private val fragment: LoginFragment) : View.OnClickListener {
    /**
     * This is the login button's handler, whatever its name says.
     */
    override fun onClick(view: View) {
        // A null binding means the view is gone, so the click is ignored.
        val binding = fragment.binding ?: return
        val email = binding.emailEt.text.toString().trim()
        val password = binding.passwordEt.text.toString()
        // Both errors are set before the early return, so two empty fields show two errors in one
        // tap. The email is trimmed but the password is sent as typed.
        binding.emailLayout.error = if (email.isEmpty()) fragment.required() else null
        binding.passwordLayout.error = if (password.isEmpty()) fragment.required() else null
        if (email.isEmpty() || password.isEmpty()) return
        fragment.authViewModel().login(email, password, binding.checkBoxRemember.isChecked)
    }
}

/** Login's link to the sign-up screen. */
class LoginRememberClickListener(private val index: Int, private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The destination is the sign-up screen, reached through this action.
        fragment.findNavController().navigate(R.id.action_login_to_signUp)
    }
}

/** The login's answer: the user is logged in, or told why not. */
class LoginResponseCallback(private val fragment: LoginFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.showProgress(value)
        when (value) {
            is Resource.Success<*> -> (value.data as ResponseLogin).data.let { fragment.logIn(it?.token, it?.user) }
            is Resource.Error<*> -> ViewAnimator.showMessage(fragment.requireContext(), value.message.orEmpty())
        }
    }
}

/** The answer to a Google sign-in sent to the back end: its data holds the token and the user. */
class LoginSocialCallback(private val fragment: Fragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.showProgress(value)
        when (value) {
            is Resource.Success<*> -> {
                val data = (value.data as ResponseUploadMedia).data
                // The answer here is read as a loose JSON object, so the login depends on the
                // "token" string and the "user" object keys being present.
                fragment.logIn(data?.get("token")?.asString, data?.getAsJsonObject("user"))
            }
            is Resource.Error<*> -> ViewAnimator.showMessage(fragment.requireContext(), value.message.orEmpty())
        }
    }
}

/** Runs Google sign-in for a screen and hands the account, or the cancel, to callback. */
class GoogleSignInHelper(private val fragment: Fragment) {
    /**
     * This is wired by the owning screen; while it is null, a finished sign-in is silently
     * dropped.
     */
    @JvmField
    var callback: GoogleSignInCallback? = null

    /**
     * The launcher is registered while the helper is built. The Activity Result API requires that
     * before the fragment reaches STARTED, so the helper must be created early in the fragment's
     * life.
     */
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val account = if (result.resultCode == Activity.RESULT_OK) GoogleSignIn.getSignedInAccountFromIntent(result.data).takeIf { it.isSuccessful }?.result else null
        if (account != null) callback?.onSignedIn(account) else callback?.onCancelled()
    }

    fun signIn() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        // The client asks for the email on top of the default sign-in, so the account handed on
        // carries it.
        launcher.launch(GoogleSignIn.getClient(fragment.requireActivity(), options).signInIntent)
    }
}

/** A Google account goes to the back end's social login; a cancelled sign-in is only told. */
class GoogleSignInCallback(private val fragment: Fragment) {
    fun onSignedIn(account: GoogleSignInAccount) {
        // authViewModel resolves to the same fragment-scoped instance the screen observes, so the
        // answer reaches LoginSocialCallback.
        fragment.authViewModel().socialLogin(account)
    }

    fun onCancelled() {
        ViewAnimator.showMessage(fragment.requireContext(), fragment.getString(R.string.sign_in_cancelled))
    }
}

class LoginGoogleClickListener(private val fragment: Fragment, private val helper: GoogleSignInHelper) : View.OnClickListener {
    /**
     * The click only starts the flow; the outcome arrives later through the helper's callback.
     */
    override fun onClick(view: View) {
        helper.signIn()
    }
}

/** Sign-up: every field is required and the password must be typed the same twice. */
internal fun submitSignUp(fragment: SignUpFragment) {
    val binding = fragment.binding ?: return
    // Each pair links an input to its layout, so one loop can mark every blank field.
    val fields = listOf(binding.firstNameEt to binding.firstNameLayout, binding.lastnameEt to binding.lastNameLayout,
        binding.phoneEt to binding.phoneLayout, binding.emailEt to binding.emailLayout,
        binding.passwordEt to binding.passwordLayout, binding.passwordConfirmEt to binding.passwordConfirmLayout)
    var valid = true
    // The loop never stops early: every blank field gets its error at once, and earlier errors are
    // cleared.
    for ((field, layout) in fields) {
        layout.error = if (field.text.toString().isBlank()) fragment.required() else null
        // isBlank counts a field of spaces as empty.
        valid = valid && layout.error == null
    }
    // The match is checked only when all fields are filled. For example, "abc" against "abd" puts
    // passwords_differ on the confirm field.
    if (valid && binding.passwordEt.text.toString() != binding.passwordConfirmEt.text.toString()) {
        binding.passwordConfirmLayout.error = fragment.getString(R.string.passwords_differ)
        valid = false
    }
    if (!valid) return
    // The names, phone and email are trimmed, but the password is sent untrimmed.
    fragment.authViewModel().register(binding.firstNameEt.text.toString().trim(), binding.lastnameEt.text.toString().trim(),
        binding.phoneEt.text.toString().trim(), binding.emailEt.text.toString().trim(), binding.passwordEt.text.toString())
}

/** The sign-up's answer: the code the back end mailed is asked for next. */
class RegisterResponseHandler(private val fragment: SignUpFragment) : (Any?) -> Unit {
    /**
     * The email is read from the field again when the answer arrives, with isRegister true so the
     * code screen verifies a sign-up.
     */
    override fun invoke(value: Any?) {
        fragment.showProgress(value)
        when (value) {
            is Resource.Success<*> -> fragment.findNavController().navigate(R.id.action_signUp_to_otp,
                OtpFragmentArgs(fragment.binding!!.emailEt.text.toString().trim(), true).toBundle())
            is Resource.Error<*> -> ViewAnimator.showMessage(fragment.requireContext(), value.message.orEmpty())
        }
    }
}

/** Forgot password: the email is required; the back end mails it a code. */
class ForgotEmailSubmitClickListener(private val index: Int, private val fragment: ForgotEmailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only the email is checked; the request is skipped while it is empty.
        val binding = fragment.binding ?: return
        val email = binding.emailEt.text.toString().trim()
        binding.emailLayout.error = if (email.isEmpty()) fragment.required() else null
        if (email.isNotEmpty()) fragment.authViewModel().resetRequest(email)
    }
}

/**
 * A refusal is shown as the email field's error rather than a toast. The progress bar is updated
 * even when the binding is already gone.
 */
class ForgotEmailFragmentCallback(private val fragment: ForgotEmailFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.showProgress(value)
        val binding = fragment.binding ?: return
        when (value) {
            is Resource.Success<*> -> fragment.findNavController().navigate(R.id.action_forgotEmail_to_otp,
                OtpFragmentArgs(binding.emailEt.text.toString().trim(), false).toBundle())
            is Resource.Error<*> -> binding.emailLayout.error = value.message
        }
    }
}

/** A complete code is checked at once. */
class OtpInputListener(private val fragment: OtpFragment) : OTPListener {
    /**
     * Typing itself needs no handling; only a full code matters.
     */
    override fun onInteractionListener() {}

    override fun onOTPComplete(otp: String) {
        // This and the submit button both verify, so a full code can be sent twice.
        fragment.verifyOtp(otp)
    }
}

/**
 * The code must have the full length before it is sent. For example, "123" is 3 of 6 digits, so
 * only the enter_code message appears.
 */
class SubmitClickListener(private val fragment: OtpFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val otp = fragment.binding?.otpView?.otp.orEmpty()
        if (otp.length < OTP_LENGTH) ViewAnimator.showMessage(fragment.requireContext(), fragment.getString(R.string.enter_code))
        else fragment.verifyOtp(otp)
    }
}

/** The number of digits in the back end's codes. */
const val OTP_LENGTH = 6

/** Asks for a new code: a sign-up's again, or a password reset's. */
class ResendClickListener(private val fragment: OtpFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val args = fragment.getArgsViewModel()
        // A sign-up asks for its code again, while a reset repeats the same request the forgot
        // screen sent.
        if (args.isRegister) fragment.getExploreViewModel().resend(args.email) else fragment.getExploreViewModel().resetRequest(args.email)
    }
}

/** A new code is on its way: the wait before the next one starts again. */
class ResendHandler(private val fragment: OtpFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.showProgress(value)
        when (value) {
            is Resource.Success<*> -> {
                ViewAnimator.showMessage(fragment.requireContext(), fragment.getString(R.string.code_sent))
                // The timer restarts only after the back end confirms, not when the button is
                // tapped.
                fragment.startResendTimer()
            }
            is Resource.Error<*> -> ViewAnimator.showMessage(fragment.requireContext(), value.message.orEmpty())
        }
    }
}

/** A confirmed sign-up logs the user in. */
class RegisterVerifyHandler(private val fragment: OtpFragment) : (Any?) -> Unit {
    /**
     * A confirmed sign-up goes through the same logIn as the password login.
     */
    override fun invoke(value: Any?) {
        fragment.showProgress(value)
        when (value) {
            is Resource.Success<*> -> (value.data as ResponseRegisterVerify).data.let { fragment.logIn(it?.token, it?.user) }
            is Resource.Error<*> -> ViewAnimator.showMessage(fragment.requireContext(), value.message.orEmpty())
        }
    }
}

/** A confirmed reset code leads to the new password, which the code then authorises. */
class ResetVerifyHandler(private val fragment: OtpFragment) : (Any?) -> Unit {
    /**
     * The code passed on is read from the code view when the answer arrives, and the new password
     * request later sends it back.
     */
    override fun invoke(value: Any?) {
        fragment.showProgress(value)
        when (value) {
            is Resource.Success<*> -> fragment.findNavController().navigate(R.id.action_otp_to_newPass,
                NewPassFragmentArgs(fragment.getArgsViewModel().email, fragment.binding!!.otpView.otp.orEmpty()).toBundle())
            is Resource.Error<*> -> ViewAnimator.showMessage(fragment.requireContext(), value.message.orEmpty())
        }
    }
}

/** Sets the new password: required, and typed the same twice. */
class BackClickListener(private val index: Int, private val fragment: NewPassFragment) : View.OnClickListener {
    /**
     * This is the new password screen's submit button.
     */
    override fun onClick(view: View) {
        val binding = fragment.binding ?: return
        val password = binding.passwordEt.text.toString()
        // Both errors are set before returning. Two empty fields give only "required" on the
        // first, since empty equals empty.
        binding.passwordLayout.error = if (password.isEmpty()) fragment.required() else null
        binding.confirmPasswordLayout.error =
            if (binding.confirmPasswordEt.text.toString() != password) fragment.getString(R.string.passwords_differ) else null
        if (binding.passwordLayout.error != null || binding.confirmPasswordLayout.error != null) return
        // The screen's lazy values are cast to their types here; the email and code come from the
        // code screen's bundle.
        val args = fragment.passViewModel.value as NewPassFragmentArgs
        (fragment.exploreViewModel.value as ExploreViewModel).resetConfirm(args.email, password, args.code)
    }
}

/**
 * A success moves on to the completion screen, while a refusal leaves the entered password in
 * place.
 */
class ResetConfirmHandler(private val fragment: NewPassFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.showProgress(value)
        when (value) {
            is Resource.Success<*> -> fragment.findNavController().navigate(R.id.action_newPass_to_passChangeComplete)
            is Resource.Error<*> -> ViewAnimator.showMessage(fragment.requireContext(), value.message.orEmpty())
        }
    }
}

/** Done: back at the login, the way there forgotten. */
private fun backToLogin(fragment: Fragment) {
    // Passing false for inclusive keeps the login screen and removes everything above it.
    fragment.findNavController().popBackStack(R.id.loginFragment, false)
}

/**
 * System back does the same as the screen's button, so it cannot step back into the reset screens.
 */
class CompleteBackHandler(private val fragment: PassChangeCompleteFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        backToLogin(fragment)
    }
}

/**
 * This is the completion screen's button.
 */
class BackButtonListener(private val index: Int, private val fragment: PassChangeCompleteFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        backToLogin(fragment)
    }
}
