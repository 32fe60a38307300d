/*
 * Sends a password change to the repository as a JSON body and reports progress through
 * changePasswordResponse, which moves from Loading to either Success or Error.
 */
package com.evlavia.internetaccess.data.viewModel

import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

import com.google.gson.JsonObject

internal suspend fun ExploreViewModel.changePasswordRequest(currentPassword: String, newPassword: String){
    try {
        val input = JsonObject().apply {
            addProperty("current_password",currentPassword)
            addProperty("password",newPassword)
            // The new password is also sent as its own confirmation, so the two fields always
            // match.
            addProperty("password_confirmation",newPassword)
        }
        changePasswordResponse.value = Resource.Loading()
        val response = repository.changePassword(input)
        changePasswordResponse.value = Resource.Success(response)
    } catch (ex: ApiException) {
        // Only ApiException carries errorData; the other failures report just their message.
        changePasswordResponse.value = Resource.Error(ex.message,ex.errorData)
    } catch (e: ApiExceptionNoInternet) {
        changePasswordResponse.value = Resource.Error(e.message,null)
    }catch (e:Exception){
        changePasswordResponse.value = Resource.Error(e.message,null)
    }
}
