/*
 * Wraps the popup Data page together with the response's status text and numeric statusCode.
 */
package com.evlavia.internetaccess.data.model.promotionalPopup

import com.google.gson.annotations.SerializedName

data class ResponsePromotionalPopup(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)
