package com.evlavia.internetaccess.data.viewModel

import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

import v9.p_2

internal suspend fun ExploreViewModel.changePasswordRequest(currentPassword: String, newPassword: String){
    try {
        val input = p_2().apply {
            i("current_password",currentPassword)
            i("password",newPassword)
            // The new password is sent as its own confirmation, so the two fields always match.
            i("password_confirmation",newPassword)
        }
        // If building the input throws, Error is published with no Loading before it.
        changePasswordResponse.j(Resource.Loading())
        val response = repository.changePassword(input)
        changePasswordResponse.j(Resource.Success(response))
    } catch (ex: ApiException) {
        changePasswordResponse.j(Resource.Error(ex.message,ex.errorData))
    } catch (e: ApiExceptionNoInternet) {
        changePasswordResponse.j(Resource.Error(e.message,null))
    }catch (e:Exception){
        changePasswordResponse.j(Resource.Error(e.message,null))
    }
}
