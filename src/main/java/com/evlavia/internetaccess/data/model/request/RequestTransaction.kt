/*
 * Body of transactionRequest: the package id and a payment method name, both required.
 */
package com.evlavia.internetaccess.data.model.request

import com.google.gson.annotations.SerializedName

data class RequestTransaction(
    @SerializedName("package_id") val packageId: Int,
    @SerializedName("payment_method") val paymentMethod: String
)
