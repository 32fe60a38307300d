/*
 * Gson maps the outer FAQ reply, which wraps the paged Data with status string and code.
 */
package com.evlavia.internetaccess.data.model.faqs

import com.google.gson.annotations.SerializedName

data class ResponseFaqs(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)
