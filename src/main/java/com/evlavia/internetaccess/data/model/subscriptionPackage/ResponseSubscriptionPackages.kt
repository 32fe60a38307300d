/*
 * Top-level package-list reply: status fields beside a Data wrapper, so the packages are read as
 * data?.data.
 */
package com.evlavia.internetaccess.data.model.subscriptionPackage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseSubscriptionPackages(

	@field:SerializedName("data")
	val data: Data?,

	@field:SerializedName("status")
	val status: String?,

	@field:SerializedName("statusCode")
	val statusCode: Int?
)
