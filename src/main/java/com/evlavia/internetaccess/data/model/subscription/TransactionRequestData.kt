/*
 * Payload of a transaction reply, pairing a transaction identifier with a URL; either may be null.
 */
package com.evlavia.internetaccess.data.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TransactionRequestData(

	@field:SerializedName("transaction_id")
	val transactionId: String?,

	@field:SerializedName("url")
	val url: String?
)
