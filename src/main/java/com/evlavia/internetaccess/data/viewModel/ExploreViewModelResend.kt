/*
 * Sends a resend request for an email address and mirrors the call's state in resendResponse:
 * Loading, then Success with the ResponseSuccess reply or Error.
 */
package com.evlavia.internetaccess.data.viewModel

import com.google.gson.JsonObject
import com.evlavia.internetaccess.data.model.ResponseSuccess
import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

//                                                 Resend


suspend fun ExploreViewModel.resend (
    email: String,
) {
    try {


        val postData = JsonObject()

        // The email is the only field in the body.
        postData.addProperty("email", email)

        resendResponse.value = Resource.Loading()
        // A reply of another type throws ClassCastException, which the last catch turns into
        // Error.
        var response = repository.resend(postData) as ResponseSuccess


        resendResponse.value = Resource.Success(response as ResponseSuccess)
    } catch (throwable: ApiException) {
        resendResponse.value = Resource.Error(throwable.message, throwable.errorData)
    } catch (throwable: ApiExceptionNoInternet) {
        resendResponse.value = Resource.Error(throwable.message,null)
    } catch(throwable: Exception ){
        resendResponse.value = Resource.Error(throwable.message,null)
    }


}
