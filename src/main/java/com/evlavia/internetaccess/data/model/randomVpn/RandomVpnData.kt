package com.evlavia.internetaccess.data.model.randomVpn

import com.evlavia.internetaccess.data.model.servers.Country
import com.evlavia.internetaccess.data.model.servers.State
import w9.b_2

/**
 * One server record; it reuses the Country and State types from the servers model, and all fields
 * may be null.
 */
data class RandomVpnData(
    @b_2("country")
    val country: Country?,
    @b_2("id")
    val id: Int?,
    @b_2("server_type")
    val serverType: String?,
    @b_2("state")
    val state: State?
)
