package com.evlavia.internetaccess.data.model.promotionalPopup

import w9.b_2

/**
 * A page of popups; every field, and each element of data, may be null.
 */
data class Data(
    @b_2("current_page")
    val currentPage: Int?,
    @b_2("data")
    val data: List<PormotionalPopupData?>?,
    @b_2("from")
    val from: Int?,
    @b_2("last_page")
    val lastPage: Int?,
    @b_2("per_page")
    val perPage: Int?,
    @b_2("to")
    val to: Int?,
    @b_2("total")
    val total: Int?
)
