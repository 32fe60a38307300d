/*
 * Describes one subscription package as the server sends it; duration, duration type and price
 * stay strings, so any arithmetic or formatting needs parsing first, and every field may be null.
 */
package com.evlavia.internetaccess.data.model.subscriptionPackage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionPackagesData(

	@field:SerializedName("description")
	val description: String?,

	@field:SerializedName("duration")
	val duration: String?,

	@field:SerializedName("duration_type")
	val durationType: String?,

	@field:SerializedName("id")
	val id: Int?,

	@field:SerializedName("name")
	val name: String?,

	@field:SerializedName("price")
	val price: String?,

	@field:SerializedName("status")
	val status: String?

)
