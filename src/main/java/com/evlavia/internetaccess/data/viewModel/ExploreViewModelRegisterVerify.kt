/*
 * Submits the emailed code for an address and reports the result in registerVerifyResponse, which
 * goes to Loading, then to Success with a ResponseRegisterVerify or to Error.
 */
package com.evlavia.internetaccess.data.viewModel

import com.google.gson.JsonObject
import com.evlavia.internetaccess.data.model.ResponseRegisterVerify
import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

suspend fun ExploreViewModel.registerVerify (
    email: String,
    otp: String
    ) {
    try {
        val postData = JsonObject()

        postData.addProperty("email", email)
        // The otp parameter is sent under the key code.
        postData.addProperty("code", otp)



        registerVerifyResponse.value = Resource.Loading()
        var response = repository.registerVerify( postData) as ResponseRegisterVerify
        registerVerifyResponse.value = Resource.Success(response as ResponseRegisterVerify)
    } catch (throwable: ApiException) {
        // Server errors keep their errorData; network and other failures get null.
        registerVerifyResponse.value = Resource.Error(throwable.message, throwable.errorData)
    } catch (throwable: ApiExceptionNoInternet) {
        registerVerifyResponse.value = Resource.Error(throwable.message,null)
    } catch(throwable: Exception ){
        // Reached too if the reply is not a ResponseRegisterVerify, through the cast.
        registerVerifyResponse.value = Resource.Error(throwable.message,null)
    }


}
