/*
 * Wraps a settings reply: its data payload, status text and numeric statusCode, all nullable.
 */
package com.evlavia.internetaccess.data.model.generalSettings

import com.google.gson.annotations.SerializedName

data class ResponseGeneralSettings(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)
