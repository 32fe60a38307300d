package com.evlavia.internetaccess.data.model.request

/**
 * The premium part of the user's session: whether the user bought premium, and until when.
 */
data class Premium(
    var is_premium: Boolean? = null,
    var validate_till: String? = null
)
