/*
 * Holds one page of promotional popup entries that Gson reads from JSON, along with the paging
 * counters that surround the list.
 */
package com.evlavia.internetaccess.data.model.promotionalPopup

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON comes through as null.
 */
data class Data(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("data")
    val data: List<PormotionalPopupData?>?,
    @SerializedName("from")
    val from: Int?,
    @SerializedName("last_page")
    val lastPage: Int?,
    @SerializedName("per_page")
    val perPage: Int?,
    @SerializedName("to")
    val to: Int?,
    @SerializedName("total")
    val total: Int?
)
