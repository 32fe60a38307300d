package com.evlavia.internetaccess.utils

import android.app.Activity
import android.widget.Toast

object ViewAnimator {
    @JvmStatic
    fun showMessage(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
