/*
 * Gson model of the mail-subjects reply: status fields around one page of subjects.
 */
package com.evlavia.internetaccess.data.model.mailSubject

import com.google.gson.annotations.SerializedName

data class ResponseMailSubject(
    @SerializedName("data") val data: Data?,
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?
)

/**
 * Another class named Data; imports must pick this package's one.
 */
data class Data(
    @SerializedName("current_page") val currentPage: Int?,
    @SerializedName("data") val data: List<MailSubjectData>?,
    @SerializedName("last_page") val lastPage: Int?,
    @SerializedName("total") val total: Int?
)

/**
 * Each subject is an id and a name.
 */
data class MailSubjectData(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
