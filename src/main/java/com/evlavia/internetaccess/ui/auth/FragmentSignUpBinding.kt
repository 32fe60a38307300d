package com.evlavia.internetaccess.ui.auth

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * View binding for fragment_sign_up, built by SignUpFragment. (databinding.FragmentSignupBinding is
 * the binding of another version's fragment_signup.)
 */
class FragmentSignUpBinding(
    @JvmField val root: ScrollView,
    @JvmField val appName: TextView,
    @JvmField val btnGoogle: ImageView,
    @JvmField val btnLogin: LinearLayout,
    @JvmField val btnSignUp: MaterialCardView,
    @JvmField val emailEt: TextInputEditText,
    @JvmField val emailLayout: TextInputLayout,
    @JvmField val firstNameEt: TextInputEditText,
    @JvmField val firstNameLayout: TextInputLayout,
    @JvmField val lastNameLayout: TextInputLayout,
    @JvmField val lastnameEt: TextInputEditText,
    @JvmField val passwordConfirmEt: TextInputEditText,
    @JvmField val passwordConfirmLayout: TextInputLayout,
    @JvmField val passwordEt: TextInputEditText,
    @JvmField val passwordLayout: TextInputLayout,
    @JvmField val phoneEt: TextInputEditText,
    @JvmField val phoneLayout: TextInputLayout,
    @JvmField val progressBar: ProgressBar,
    @JvmField val textCreateAccount: TextView,
    @JvmField val textOr: TextView,
    @JvmField val views: ImageView
)
