package com.evlavia.internetaccess.data.model.request

/**
 * The referral part of the user's session: the premium period a used referral code gives.
 */
data class Refer(
    var is_referred: Boolean? = null,
    var validate_start: String? = null,
    var validate_till: String? = null
)
