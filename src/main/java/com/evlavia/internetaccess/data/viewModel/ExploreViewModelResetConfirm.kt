package com.evlavia.internetaccess.data.viewModel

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


        val postData = v9.p_2()

        postData.i("email", email)
        postData.i("password", password)
        // The same password fills both fields, so the confirmation always matches what was sent.
        postData.i("password_confirmation", password)
        postData.i("code", code)

        resetConfirmResponse.j(Resource.Loading())
        // A reply that is not ResponseSuccess throws a cast failure, which the last catch handles.
        var response = repository.resetConfirm(postData) as ResponseSuccess


        resetConfirmResponse.j(Resource.Success(response as ResponseSuccess))

    } catch (throwable: ApiException) {
        resetConfirmResponse.j(Resource.Error(throwable.message, throwable.errorData))
    } catch (throwable: ApiExceptionNoInternet) {
        resetConfirmResponse.j(Resource.Error(throwable.message,null))
    } catch(throwable: Exception ){
        // This catch stays last so the more specific catches above take precedence.
        resetConfirmResponse.j(Resource.Error(throwable.message,null))
    }


}
