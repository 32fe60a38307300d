package com.evlavia.internetaccess.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.evlavia.internetaccess.R

/**
 * The click handlers of the screens' toolbar and login buttons; index says which one.
 */
class LoginSignUpClickListener(private val fragment: Fragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            // The toolbar's back button.
            2 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            // The login's forgot-password link.
            3 -> fragment.findNavController().navigate(R.id.action_login_to_forgotEmail)
        }
    }
}
