/*
 * Sends a reset request for an email address and tracks it in resetRequestResponse, from Loading
 * to Success holding a ResponseResetRequest or to Error.
 */
package com.evlavia.internetaccess.data.viewModel

import com.google.gson.JsonObject
import com.evlavia.internetaccess.data.model.ResponseResetRequest
import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

//                                                 ResetRequest


suspend fun ExploreViewModel.resetRequest (
    email: String
) {
    try {


        val postData = JsonObject()

        // The body holds just the email.
        postData.addProperty("email", email)

        resetRequestResponse.value = Resource.Loading()
        // A reply of another type fails the cast and ends in the generic Exception branch.
        var response = repository.resetRequest(postData) as ResponseResetRequest


        resetRequestResponse.value = Resource.Success(response as ResponseResetRequest)
    } catch (throwable: ApiException) {
        resetRequestResponse.value = Resource.Error(throwable.message, throwable.errorData)
    } catch (throwable: ApiExceptionNoInternet) {
        // Network failures give an Error with a message and null data.
        resetRequestResponse.value = Resource.Error(throwable.message,null)
    } catch(throwable: Exception ){
        resetRequestResponse.value = Resource.Error(throwable.message,null)
    }


}
