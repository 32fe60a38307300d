/*
 * Holds tunnel settings read by Gson, each field bound to the exact JSON key in its annotation,
 * with case mattering since "key" and "Key" would differ.
 */
package com.evlavia.internetaccess.data.model.connect

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves absent keys null; MTU and PersistentKeepalive
 * stay strings, so callers must parse them.
 */
data class Configuration(
    @SerializedName("Address")
    val address: String?,
    @SerializedName("AllowedIPs")
    val allowedIPs: List<String>?,
    @SerializedName("DNS")
    val dns: List<String>?,
    @SerializedName("Endpoint")
    val endPoints: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("MTU")
    val mtu: String?,
    @SerializedName("PersistentKeepalive")
    val persistentKeepAlive: String?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("PrivateKey")
    val privateKey: String?,
    @SerializedName("PublicKey")
    val publicKey: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("username")
    val username: String?
)
