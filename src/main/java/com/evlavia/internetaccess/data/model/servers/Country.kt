/*
 * Gson model of a country: id, name, code and flag, each null when absent.
 */
package com.evlavia.internetaccess.data.model.servers

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("flag") val flag: String?
)
