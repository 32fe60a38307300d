package com.evlavia.internetaccess.data.model

import android.graphics.drawable.Drawable

/**
 * An app installed on the device, as the app filter lists it.
 */
data class InstalledApplication(
    val name: String,
    val packageName: String,
    val icon: Drawable?
)
