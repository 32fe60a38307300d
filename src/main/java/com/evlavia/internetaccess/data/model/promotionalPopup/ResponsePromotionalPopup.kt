package com.evlavia.internetaccess.data.model.promotionalPopup

import w9.b_2

/**
 * Top-level envelope; data, status and statusCode may each be null independently.
 */
data class ResponsePromotionalPopup(
    @b_2("data")
    val data: Data?,
    @b_2("status")
    val status: String?,
    @b_2("statusCode")
    val statusCode: Int?
)
