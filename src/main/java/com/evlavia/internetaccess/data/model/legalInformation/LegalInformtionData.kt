/*
 * Gson model of one legal-information entry: its id, name and description, each nullable.
 */
package com.evlavia.internetaccess.data.model.legalInformation

import com.google.gson.annotations.SerializedName

data class LegalInformtionData(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?
)
