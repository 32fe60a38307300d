/*
 * Holds a server entry with its id, a type string, and the Country and State models from the
 * servers package.
 */
package com.evlavia.internetaccess.data.model.randomVpn

import com.evlavia.internetaccess.data.model.servers.Country
import com.evlavia.internetaccess.data.model.servers.State
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps snake_case keys such as server_type onto serverType.
 */
data class RandomVpnData(
    @SerializedName("country")
    val country: Country?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("server_type")
    val serverType: String?,
    @SerializedName("state")
    val state: State?
)
