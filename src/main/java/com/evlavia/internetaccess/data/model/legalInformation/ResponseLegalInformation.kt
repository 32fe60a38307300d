/*
 * Gson model of the legal-information reply: status fields around one page of entries.
 */
package com.evlavia.internetaccess.data.model.legalInformation

import com.google.gson.annotations.SerializedName

data class ResponseLegalInformation(
    @SerializedName("data") val data: Data?,
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?
)

/**
 * Shares the simple name Data with page classes in other model packages.
 */
data class Data(
    @SerializedName("current_page") val currentPage: Int?,
    @SerializedName("data") val data: List<LegalInformtionData>?,
    @SerializedName("last_page") val lastPage: Int?,
    @SerializedName("total") val total: Int?
)
