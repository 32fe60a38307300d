/*
 * Holds the reply to a transaction request: payload, message, status text and numeric status code,
 * each nullable.
 */
package com.evlavia.internetaccess.data.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping the fields that Gson sets by reflection.
 */
@Keep
data class ResponseTransactionRequest(

	@field:SerializedName("data")
	val data: TransactionRequestData?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("status")
	val status: String?,

	@field:SerializedName("statusCode")
	val statusCode: Int?
)
