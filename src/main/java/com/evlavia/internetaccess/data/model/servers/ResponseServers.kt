package com.evlavia.internetaccess.data.model.servers

import com.google.gson.annotations.SerializedName

/**
 * One page of servers; paging stops when lastPage equals the page that was asked for.
 */
data class ResponseServers(
    @SerializedName("data") val data: Data?,
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?
)

data class Data(
    @SerializedName("current_page") val currentPage: Int?,
    @SerializedName("data") val data: List<ServerData>?,
    @SerializedName("last_page") val lastPage: Int?,
    @SerializedName("per_page") val perPage: Int?,
    @SerializedName("total") val total: Int?
)
