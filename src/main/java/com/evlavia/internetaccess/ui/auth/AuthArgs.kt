package com.evlavia.internetaccess.ui.auth

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the code screen in the auth graph: the email the code went to, and whether it confirms a sign-up. */
data class OtpFragmentArgs(@JvmField val email: String, @JvmField val isRegister: Boolean) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("email", email)
        putBoolean("isRegister", isRegister)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpFragmentArgs = OtpFragmentArgs(
            requireNotNull(bundle.getString("email")) { "Argument \"email\" is missing" },
            bundle.getBoolean("isRegister", false)
        )
    }
}

/** The arguments of the new password screen in the auth graph: the account and the code that proved it. */
data class NewPassFragmentArgs(@JvmField val email: String, @JvmField val code: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("email", email)
        putString("code", code)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewPassFragmentArgs = NewPassFragmentArgs(
            requireNotNull(bundle.getString("email")) { "Argument \"email\" is missing" },
            requireNotNull(bundle.getString("code")) { "Argument \"code\" is missing" }
        )
    }
}
