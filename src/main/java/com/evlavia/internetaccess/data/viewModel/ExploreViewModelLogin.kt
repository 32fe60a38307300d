package com.evlavia.internetaccess.data.viewModel

import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

import v9.p_2
import v9.r

internal suspend fun ExploreViewModel.loginRequest(username: String, password: String,rememberMe:Boolean){
    try {
        val input = p_2().apply {
            // The username is sent under the email key.
            i("email",username)
            i("password",password)
            h("remember_me",r(rememberMe))
        }
        // Each call publishes Loading again, so a repeated login restarts the sequence of Loading,
        // then Success or Error.
        loginResponse.j(Resource.Loading())
        val response = repository.login(input)
        loginResponse.j(Resource.Success(response))
    } catch (ex: ApiException) {
        loginResponse.j(Resource.Error(ex.message,ex.errorData))
    } catch (e: ApiExceptionNoInternet) {
        loginResponse.j(Resource.Error(e.message,null))
    }catch (e:Exception){
        loginResponse.j(Resource.Error(e.message,null))
    }
}
