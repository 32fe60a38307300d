/*
 * Gson model of one one-signal entry: an app id string and an id.
 */
package com.evlavia.internetaccess.data.model.oneSignal

import com.google.gson.annotations.SerializedName

data class OneSignalData(
    @SerializedName("app_id") val appId: String?,
    @SerializedName("id") val id: Int?
)
