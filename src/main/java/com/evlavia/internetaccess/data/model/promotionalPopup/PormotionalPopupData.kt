/*
 * Describes one promotional popup entry: its background image strings, description, id, link and a
 * status string.
 */
package com.evlavia.internetaccess.data.model.promotionalPopup

import com.google.gson.annotations.SerializedName

/**
 * Both bgImage and each of its elements may be null.
 */
data class PormotionalPopupData(
    @SerializedName("bg_image")
    val bgImage: List<String?>?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("status")
    val status: String?
)
