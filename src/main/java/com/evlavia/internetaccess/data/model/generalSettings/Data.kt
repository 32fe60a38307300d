package com.evlavia.internetaccess.data.model.generalSettings

import w9.b_2

/**
 * Same fields as the faqs Data; every field and each list entry may be null.
 */
data class Data(
    @b_2("current_page")
    val currentPage: Int?,
    @b_2("data")
    val data: List<GeneralSettingsData?>?,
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
