package com.evlavia.internetaccess.utils

import android.content.Context
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

object ViewAnimator {
    /** Plays the animation resource anim on view. */
    @JvmStatic
    fun animate(view: View, anim: Int) {
        view.startAnimation(AnimationUtils.loadAnimation(view.context, anim))
    }

    @JvmStatic
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /** This device's maker and model, as the profile shows them. */
    @JvmStatic
    fun deviceName(context: Context): String =
        if (Build.MODEL.startsWith(Build.MANUFACTURER, true)) Build.MODEL else "${Build.MANUFACTURER} ${Build.MODEL}"
}
