package com.evlavia.internetaccess.ui

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The click handlers of the screens' toolbar and login buttons; index says which one.
 */
class LoginSignUpClickListener(private val fragment: Fragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            // The toolbar's back button.
            2 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
