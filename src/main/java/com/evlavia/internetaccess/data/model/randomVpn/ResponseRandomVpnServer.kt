/*
 * Wraps a single RandomVpnData with status and statusCode, each null when its key is absent.
 */
package com.evlavia.internetaccess.data.model.randomVpn

import com.google.gson.annotations.SerializedName

data class ResponseRandomVpnServer(
    @SerializedName("data")
    val data: RandomVpnData?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)
