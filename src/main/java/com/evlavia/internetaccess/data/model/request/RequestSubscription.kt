/*
 * Body of transactionConfirm: a transaction id and a package id, both required non-null.
 */
package com.evlavia.internetaccess.data.model.request

import com.google.gson.annotations.SerializedName

data class RequestSubscription(
    @SerializedName("transaction_id") val transactionId: String,
    @SerializedName("package_id") val packageId: Int
)
