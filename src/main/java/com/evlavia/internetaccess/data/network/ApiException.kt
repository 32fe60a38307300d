package com.evlavia.internetaccess.data.network

import org.json.JSONObject

/**
 * errorData may be null when no error body came with the failure.
 */
class ApiException(message: String?, val errorData: JSONObject? = null) : Exception(message)
