/*
 * Wraps the package list nested under an inner "data" key; the list may be null.
 */
package com.evlavia.internetaccess.data.model.subscriptionPackage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(

	@field:SerializedName("data")
	val data: List<SubscriptionPackagesData>?
)
