/*
 * Top-level Gson model of the connect reply, wrapping the payload together with a message, a
 * status string and a numeric status code.
 */
package com.evlavia.internetaccess.data.model.connect

import com.google.gson.annotations.SerializedName

data class ResponseConnectVpn(
    @SerializedName("data")
    val data: ConnectVpnData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)
