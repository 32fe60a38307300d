package com.evlavia.internetaccess.data.model.faqs

import w9.b_2

/**
 * Question, answer and id may each be null, so callers must check.
 */
data class FaqsData(
    @b_2("answer")
    val answer: String?,
    @b_2("id")
    val id: Int?,
    @b_2("question")
    val question: String?
)
