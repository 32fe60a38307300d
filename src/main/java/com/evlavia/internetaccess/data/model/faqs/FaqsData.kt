/*
 * Gson maps one FAQ item's id, question and answer, and absent keys stay null.
 */
package com.evlavia.internetaccess.data.model.faqs

import com.google.gson.annotations.SerializedName

data class FaqsData(
    @SerializedName("answer")
    val answer: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("question")
    val question: String?
)
