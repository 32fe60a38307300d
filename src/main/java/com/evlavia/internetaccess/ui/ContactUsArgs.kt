package com.evlavia.internetaccess.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the contact screen in the navigation graph: isReport opens it as a report.
 */
data class ContactUsArgs(val isReport: Boolean = false) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putBoolean("isReport", isReport) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactUsArgs = ContactUsArgs(bundle.getBoolean("isReport", false))
    }
}
