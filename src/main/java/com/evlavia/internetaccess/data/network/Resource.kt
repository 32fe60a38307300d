package com.evlavia.internetaccess.data.network

import org.json.JSONObject

/**
 * Result wrapper with Loading, Success and Error subclasses. Fields a state does not use stay
 * null.
 */
sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null,
    val error: JSONObject? = null
) {
    class Success<T>(data: T) : Resource<T>(data)

    class Loading<T> : Resource<T>()

    // data stays null; message and error are kept, and error may itself be null.
    class Error<T>(message: String?, errorData: JSONObject? = null) : Resource<T>(null, message, errorData)
}
