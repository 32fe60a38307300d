/*
 * Logs in with an email-and-password JSON body and reports the attempt through loginResponse,
 * which is set to Loading before the repository call and then to Success or Error.
 */
package com.evlavia.internetaccess.data.viewModel

import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal suspend fun ExploreViewModel.loginRequest(username: String, password: String,rememberMe:Boolean){
    try {
        val input = JsonObject().apply {
            addProperty("email",username)
            addProperty("password",password)
            // remember_me is added as a JSON boolean primitive, not as a string.
            add("remember_me",JsonPrimitive(rememberMe))
        }
        loginResponse.value = Resource.Loading()
        val response = repository.login(input)
        // The repository's reply is wrapped unchanged in Success for observers of loginResponse.
        loginResponse.value = Resource.Success(response)
    } catch (ex: ApiException) {
        loginResponse.value = Resource.Error(ex.message,ex.errorData)
    } catch (e: ApiExceptionNoInternet) {
        loginResponse.value = Resource.Error(e.message,null)
    }catch (e:Exception){
        loginResponse.value = Resource.Error(e.message,null)
    }
}
