/*
 * Sends a sign-up request built from the form fields and reports its progress in registerResponse:
 * Loading while the repository call suspends, then Success with the reply or Error.
 */
package com.evlavia.internetaccess.data.viewModel

import com.google.gson.JsonObject
import com.evlavia.internetaccess.data.model.ResponseSuccess
import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

suspend fun ExploreViewModel.register (
    firstName: String,
    lastName: String,
    phone: String,
    email: String,
    password : String,
) {
    try {
        val postData = JsonObject()
        postData.addProperty("first_name", firstName)
        postData.addProperty("last_name", lastName)
        postData.addProperty("phone", phone)
        postData.addProperty("email",email)
        postData.addProperty("password",password)
        // Repeats password, so the confirmation always matches.
        postData.addProperty("password_confirmation",password)


        // Set first so observers see progress during the suspending call.
        registerResponse.value = Resource.Loading()
        var response = repository.register( postData) as ResponseSuccess
        registerResponse.value = Resource.Success(response as ResponseSuccess)
    } catch (throwable: ApiException) {
        // Only this branch forwards errorData; the other failures pass null.
        registerResponse.value = Resource.Error(throwable.message, throwable.errorData)
    } catch (throwable: ApiExceptionNoInternet) {
        registerResponse.value = Resource.Error(throwable.message,null)
    } catch(throwable: Exception ){
        // Also takes the ClassCastException raised when the reply is not a ResponseSuccess.
        registerResponse.value = Resource.Error(throwable.message,null)
    }


}
