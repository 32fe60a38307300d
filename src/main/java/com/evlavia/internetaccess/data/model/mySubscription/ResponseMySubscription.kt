/*
 * Gson model of the subscription reply.
 */
package com.evlavia.internetaccess.data.model.mySubscription

import com.evlavia.internetaccess.data.model.subscriptionPackage.SubscriptionPackagesData
import com.google.gson.annotations.SerializedName

data class ResponseMySubscription(
    @SerializedName("data") val data: MySubscriptionData?,
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?
)

/**
 * The key package, a Kotlin hard keyword, is mapped to subscriptionPackage; this status is
 * separate from the reply's own, and the dates stay unparsed strings.
 */
data class MySubscriptionData(
    @SerializedName("package") val subscriptionPackage: SubscriptionPackagesData?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("status") val status: String?
)
