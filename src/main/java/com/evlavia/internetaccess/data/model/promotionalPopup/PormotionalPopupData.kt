package com.evlavia.internetaccess.data.model.promotionalPopup

import w9.b_2

/**
 * One popup entry; bgImage is a list whose individual elements may be null.
 */
data class PormotionalPopupData(
    @b_2("bg_image")
    val bgImage: List<String?>?,
    @b_2("description")
    val description: String?,
    @b_2("id")
    val id: Int?,
    @b_2("link")
    val link: String?,
    @b_2("status")
    val status: String?
)
