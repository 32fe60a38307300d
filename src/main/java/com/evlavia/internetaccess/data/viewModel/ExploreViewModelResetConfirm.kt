/*
 * Completes a password reset by sending the email, new password and code, then records the state
 * in resetConfirmResponse: Loading during the call, Success with the ResponseSuccess reply, or
 * Error with the message.
 */
package com.evlavia.internetaccess.data.viewModel

import com.google.gson.JsonObject
import com.evlavia.internetaccess.data.model.ResponseSuccess
import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

//                                                 ResetConfirm


suspend fun ExploreViewModel.resetConfirm (
    email: String,
    password: String,
    code: String
    ) {
    try {


        val postData = JsonObject()

        postData.addProperty("email", email)
        postData.addProperty("password", password)
        // The confirmation is filled from password, so both fields always match.
        postData.addProperty("password_confirmation", password)
        postData.addProperty("code", code)

        // Loading is published before the repository suspends, so observers see it first.
        resetConfirmResponse.value = Resource.Loading()
        var response = repository.resetConfirm(postData) as ResponseSuccess


        resetConfirmResponse.value = Resource.Success(response as ResponseSuccess)
    } catch (throwable: ApiException) {
        // errorData reaches observers only for ApiException.
        resetConfirmResponse.value = Resource.Error(throwable.message, throwable.errorData)
    } catch (throwable: ApiExceptionNoInternet) {
        resetConfirmResponse.value = Resource.Error(throwable.message,null)
    } catch(throwable: Exception ){
        resetConfirmResponse.value = Resource.Error(throwable.message,null)
    }


}
