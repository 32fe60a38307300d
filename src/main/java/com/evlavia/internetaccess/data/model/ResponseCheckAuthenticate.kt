package com.evlavia.internetaccess.data.model

import com.google.gson.annotations.SerializedName

/**
 * data.token is a new token, to be stored only when data.refresh is true.
 */
data class ResponseCheckAuthenticate(
    @SerializedName("data") val data: CheckAuthenticateData?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?
)

data class CheckAuthenticateData(
    @SerializedName("refresh") val refresh: Boolean?,
    @SerializedName("token") val token: String?
)
