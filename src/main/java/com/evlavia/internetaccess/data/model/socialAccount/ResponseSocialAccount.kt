/*
 * Gson model of the social-accounts reply; unlike the paged replies, data is a plain list.
 */
package com.evlavia.internetaccess.data.model.socialAccount

import com.google.gson.annotations.SerializedName

data class ResponseSocialAccount(
    @SerializedName("data") val data: List<SocialAccountData>?,
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int?
)

/**
 * Each account has an id, name, icon and link, all nullable.
 */
data class SocialAccountData(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("link") val link: String?
)
