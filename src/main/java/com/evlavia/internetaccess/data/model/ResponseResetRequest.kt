/*
 * Gson answer envelope whose data carries an email; every field is nullable, so a missing key
 * leaves null.
 */
package com.evlavia.internetaccess.data.model

import com.google.gson.annotations.SerializedName

data class ResponseResetRequest(
    @SerializedName("data") val data: ResetRequestData?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?
)

data class ResetRequestData(
    @SerializedName("email") val email: String?
)
