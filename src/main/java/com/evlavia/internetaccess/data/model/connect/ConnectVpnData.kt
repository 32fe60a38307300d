/*
 * Carries the connect reply's payload, a nested Configuration plus a redirect flag and URL, all
 * nullable.
 */
package com.evlavia.internetaccess.data.model.connect

import com.google.gson.annotations.SerializedName

data class ConnectVpnData(
    @SerializedName("configuration")
    val configuration: Configuration?,
    @SerializedName("need_redirect")
    val needRedirect: Boolean?,
    @SerializedName("redirect_url")
    val redirectUrl: String?
)
