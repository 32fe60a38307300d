/*
 * Dialog button handler that closes the given activity, whichever button was pressed.
 */
package com.evlavia.internetaccess

import android.app.Activity
import android.content.DialogInterface

class ExitClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
