/*
 * Gson maps one ad provider record onto this, and every field is nullable, so absent JSON keys
 * become null.
 */
package com.evlavia.internetaccess.data.model.ads

import com.google.gson.annotations.SerializedName

data class AdsData(
    @SerializedName("attributes") val attributes: Attributes?,
    @SerializedName("id") val id: Int?,
    @SerializedName("provider_name") val providerName: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("type") val type: String?
)
