package com.evlavia.internetaccess.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

// The back end writes dates as "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd".
private val backEndFormats = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

private fun parseBackEndDate(date: String) = backEndFormats.firstNotNullOfOrNull { pattern ->
    try {
        SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(date)
    } catch (e: ParseException) {
        null
    }
}

/** The back end's date as milliseconds since 1970, or null when it can't be read. */
fun convertDateToTimeStamp(date: String): Long? = parseBackEndDate(date)?.time

/** The back end's date as the user reads it ("16 Dec 2026"); unreadable text stays as it is. */
fun String.convertDateToNormal(): String =
    parseBackEndDate(this)?.let { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(it) } ?: this
