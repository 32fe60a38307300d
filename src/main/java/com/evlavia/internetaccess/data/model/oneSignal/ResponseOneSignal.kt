/*
 * Gson model of the one-signal reply; its page is the Data class of this package.
 */
package com.evlavia.internetaccess.data.model.oneSignal

import com.google.gson.annotations.SerializedName

data class ResponseOneSignal(
    @SerializedName("data") val data: Data?,
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?
)
