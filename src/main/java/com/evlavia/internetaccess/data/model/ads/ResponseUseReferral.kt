/*
 * Gson response whose data is plain text, alongside message, status and statusCode, each possibly
 * null.
 */
package com.evlavia.internetaccess.data.model.ads

import com.google.gson.annotations.SerializedName

data class ResponseUseReferral(
    @SerializedName("data") val data: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?
)
