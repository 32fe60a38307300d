package com.evlavia.internetaccess.data.model.offlinePayment

import com.google.gson.annotations.SerializedName

/**
 * attachments are paths relative to the API's base address.
 */
data class OfflinePaymentData(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("attachments") val attachments: List<String>?
)
