/*
 * Sends an email and one-time code to repository.resetVerify and publishes the outcome on
 * resetVerifyResponse: Loading, then Success with the result, or Error.
 */
package com.evlavia.internetaccess.data.viewModel

import com.google.gson.JsonObject
import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

suspend fun ExploreViewModel.resetVerify(email: String, otp: String) {

    try {
        val jsonObject = JsonObject().apply {
            addProperty("email", email)
            // The OTP goes out under the JSON key "code", not "otp".
            addProperty("code", otp)
        }
        resetVerifyResponse.value = Resource.Loading()
        resetVerifyResponse.value = Resource.Success(repository.resetVerify(jsonObject))
    } catch (e: ApiException) {
        // Only ApiException passes its errorData along; no-connection and other exceptions give an
        // Error with just the message.
        resetVerifyResponse.value = Resource.Error(e.message, errorData = e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        resetVerifyResponse.value =
            Resource.Error(e.message, errorData = null)

    } catch (e: Exception) {

        resetVerifyResponse.value =
            Resource.Error(e.message, errorData = null)
    }
}
