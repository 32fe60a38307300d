package com.evlavia.internetaccess.data.model.servers

import com.google.gson.annotations.SerializedName

/**
 * A country and the virtual networks (one per state or city) that can be connected to.
 */
data class ServerData(
    @SerializedName("id") val id: Int?,
    @SerializedName("country") val country: Country?,
    @SerializedName("virtual_networks") val virtualNetworks: List<VirtualNetwork>?
)
