package com.evlavia.internetaccess.data.model.randomVpn

import w9.b_2

/**
 * Envelope holding a single server rather than a list; every field may be null.
 */
data class ResponseRandomVpnServer(
    @b_2("data")
    val data: RandomVpnData?,
    @b_2("status")
    val status: String?,
    @b_2("statusCode")
    val statusCode: Int?
)
