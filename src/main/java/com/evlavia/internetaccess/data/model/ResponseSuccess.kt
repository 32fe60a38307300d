/*
 * Answer envelope without data; each field is null when its key is absent.
 */
package com.evlavia.internetaccess.data.model

import com.google.gson.annotations.SerializedName

data class ResponseSuccess(
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?
)
