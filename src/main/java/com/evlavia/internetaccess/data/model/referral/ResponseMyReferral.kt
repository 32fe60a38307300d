/*
 * Gson model of the referral reply: a code, a referral count and achievements.
 */
package com.evlavia.internetaccess.data.model.referral

import com.google.gson.annotations.SerializedName

data class ResponseMyReferral(
    @SerializedName("data") val data: MyReferralData?,
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?
)

/**
 * achievements arrives as one string, not a list.
 */
data class MyReferralData(
    @SerializedName("code") val code: String?,
    @SerializedName("total_referred") val totalReferred: Int?,
    @SerializedName("achievements") val achievements: String?
)
