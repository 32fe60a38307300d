package com.evlavia.internetaccess.data.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Shared by profile update, social login, upload and transaction confirm: data is the user (or the
 * uploaded media) as JSON, avatar the uploaded image's address.
 */
data class ResponseUploadMedia(
    @SerializedName("data") val data: JsonObject?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?
)
