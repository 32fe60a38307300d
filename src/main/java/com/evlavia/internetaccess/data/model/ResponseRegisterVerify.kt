package com.evlavia.internetaccess.data.model

import com.google.gson.annotations.SerializedName

/**
 * A verified registration logs the user in, so it carries the same data as a login.
 */
data class ResponseRegisterVerify(
    @SerializedName("data") val data: LoginData?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?
)
