/*
 * Gson maps a page of FAQ entries plus its paging counters. Every property is nullable, so any key
 * missing from the JSON leaves that property null.
 */
package com.evlavia.internetaccess.data.model.faqs

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("data")
    val data: List<FaqsData?>?,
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
