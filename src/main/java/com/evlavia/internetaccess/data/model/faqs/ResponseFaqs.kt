package com.evlavia.internetaccess.data.model.faqs

import w9.b_2

/**
 * data, status and statusCode may each be null; check before reading them.
 */
data class ResponseFaqs(
    @b_2("data")
    val data: Data?,
    @b_2("status")
    val status: String?,
    @b_2("statusCode")
    val statusCode: Int?
)
