/*
 * Gson fills these ad unit settings from snake_case JSON keys, and every value stays a nullable
 * String.
 */
package com.evlavia.internetaccess.data.model.ads

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("banner_id") val bannerId: String?,
    @SerializedName("interstitial_id") val interstitialId: String?,
    @SerializedName("reward_id") val rewardId: String?,
    @SerializedName("interstitial_interval") val interstitialInterval: String?,
    @SerializedName("native_id") val nativeId: String?,
    @SerializedName("native_index") val nativeIndex: String?,
    @SerializedName("open_ad_id") val openAdId: String?,
    @SerializedName("publisher_id") val publisherId: String?
)
