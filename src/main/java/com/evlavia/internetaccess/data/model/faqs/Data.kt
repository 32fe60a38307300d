package com.evlavia.internetaccess.data.model.faqs

import w9.b_2

/**
 * Every field is nullable, and the data list may also hold null entries.
 */
data class Data(
    @b_2("current_page")
    val currentPage: Int?,
    @b_2("data")
    val data: List<FaqsData?>?,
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
