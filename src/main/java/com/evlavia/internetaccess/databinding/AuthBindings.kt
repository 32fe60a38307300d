package com.evlavia.internetaccess.databinding

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import `in`.aabhasjindal.otptextview.OtpTextView

/** View binding for fragment_login: the views its screen looks up, built by the screen itself. */
class LoginBinding(
    @JvmField val root: ScrollView,
    @JvmField val appName: TextView,
    @JvmField val btnForgot: TextView,
    @JvmField val btnGoogle: ImageView,
    @JvmField val btnLogin: MaterialCardView,
    @JvmField val btnSignUp: TextView,
    @JvmField val checkBoxRemember: CheckBox,
    @JvmField val emailEt: TextInputEditText,
    @JvmField val emailLayout: TextInputLayout,
    @JvmField val layoutSignUp: LinearLayout,
    @JvmField val passwordEt: TextInputEditText,
    @JvmField val passwordLayout: TextInputLayout,
    @JvmField val progressBar: ProgressBar,
    @JvmField val textOr: TextView,
    @JvmField val textSignInNow: TextView,
    @JvmField val views: ImageView
)

/** View binding for fragment_forgot_email: the views its screen looks up, built by the screen itself. */
class ForgotEmailBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val btnBack: LinearLayout,
    @JvmField val btnSubmit: MaterialCardView,
    @JvmField val emailEt: TextInputEditText,
    @JvmField val emailLayout: TextInputLayout,
    @JvmField val progressBar: ProgressBar
)

/** View binding for fragment_otp: the views its screen looks up, built by the screen itself. */
class FragmentOtpBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val btnResend: TextView,
    @JvmField val btnSubmit: MaterialCardView,
    @JvmField val email: TextView,
    @JvmField val otpView: OtpTextView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val resendTime: TextView
)

/** View binding for fragment_new_pass: the views its screen looks up, built by the screen itself. */
class FragmentNewPassBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val btnSetPassword: MaterialCardView,
    @JvmField val confirmPasswordEt: TextInputEditText,
    @JvmField val confirmPasswordLayout: TextInputLayout,
    @JvmField val passwordEt: TextInputEditText,
    @JvmField val passwordLayout: TextInputLayout,
    @JvmField val progressBar: ProgressBar
)

/** View binding for fragment_pass_change_complete: the views its screen looks up, built by the screen itself. */
class FragmentPassChangeCompleteBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val btnComplete: MaterialCardView
)
