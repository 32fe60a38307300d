/*
 * Gson envelope wrapping one AdsData with status text and numeric statusCode, all nullable.
 */
package com.evlavia.internetaccess.data.model.ads

import com.google.gson.annotations.SerializedName

data class ResponseAds(
    @SerializedName("data") val data: AdsData?,
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?
)
