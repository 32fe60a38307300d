package com.evlavia.internetaccess.data.model.servers

import com.google.gson.annotations.SerializedName

/**
 * serverType is "free", "paid" or "reward"; id is what a connect request sends.
 */
data class VirtualNetwork(
    @SerializedName("id") val id: Int?,
    @SerializedName("server_type") val serverType: String?,
    @SerializedName("country") val country: Country?,
    @SerializedName("state") val state: State?,
    @SerializedName("ping_numbers") val pingNumbers: PingNumbers?
)
