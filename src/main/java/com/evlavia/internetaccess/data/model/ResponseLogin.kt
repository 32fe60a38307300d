package com.evlavia.internetaccess.data.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * data holds the token and the user, whose JSON becomes the stored session.
 */
data class ResponseLogin(
    @SerializedName("data") val data: LoginData?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?
)

data class LoginData(
    @SerializedName("token") val token: String?,
    @SerializedName("user") val user: JsonObject?
)
