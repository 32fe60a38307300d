/*
 * Gson model of a state inside a virtual network: id and name.
 */
package com.evlavia.internetaccess.data.model.servers

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
