/*
 * Gson maps a page of general-settings entries with the same paging fields as the FAQ page. Each
 * property is nullable, so missing JSON keys read as null.
 */
package com.evlavia.internetaccess.data.model.generalSettings

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("data")
    val data: List<GeneralSettingsData?>?,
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
