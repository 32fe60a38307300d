/*
 * Logs a Google account into the backend. The account fields are wrapped in a nested provider_user
 * object beside a fixed provider of "google", then sent through repository.socialLogin.
 * socialLoginResponse moves to Loading, then Success or Error. Only ApiException carries errorData
 * into the Error.
 */
package com.evlavia.internetaccess.data.viewModel

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.JsonObject
import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

suspend fun ExploreViewModel.socialLogin(account: GoogleSignInAccount) {
    try {
        val jsonObject = JsonObject().apply {
            val provider_user = JsonObject().apply {
                addProperty("id", account.id)
                addProperty("name", account.displayName)
                addProperty("email", account.email)
                // photoUrl is a Uri, which addProperty does not accept, so it is converted with
                // toString() first.
                addProperty("avatar", account.photoUrl.toString())
            }
            // The provider is fixed to "google" because the only input is a GoogleSignInAccount.
            addProperty("provider", "google")
            add("provider_user", provider_user)
        }
        socialLoginResponse.value = Resource.Loading()
        socialLoginResponse.value = Resource.Success(repository.socialLogin(jsonObject))
    } catch (e: ApiException) {
        socialLoginResponse.value = Resource.Error(e.message, errorData = e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        socialLoginResponse.value = Resource.Error(e.message, errorData = null)
    } catch (e: Exception) {
        socialLoginResponse.value = Resource.Error(e.message, errorData = null)
    }
}
