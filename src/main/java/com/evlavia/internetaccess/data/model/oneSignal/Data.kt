/*
 * Gson model of one page of the one-signal reply: paging numbers and entries.
 */
package com.evlavia.internetaccess.data.model.oneSignal

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("current_page") val currentPage: Int?,
    @SerializedName("data") val data: List<OneSignalData>?,
    @SerializedName("last_page") val lastPage: Int?,
    @SerializedName("total") val total: Int?
)
