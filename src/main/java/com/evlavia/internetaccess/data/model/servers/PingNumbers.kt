/*
 * Gson model of a ping range as start and end integers.
 */
package com.evlavia.internetaccess.data.model.servers

import com.google.gson.annotations.SerializedName

data class PingNumbers(
    @SerializedName("start") val start: Int?,
    @SerializedName("end") val end: Int?
)
