package com.evlavia.internetaccess.data.viewModel

import com.evlavia.internetaccess.data.model.ResponseSuccess
import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

//                                                 Resend


suspend fun ExploreViewModel.resend (
    email: String,
) {
    try {


        val postData = v9.p_2()

        postData.i("email", email)

        // Loading goes out first; each path below then emits either Success or Error.
        resendResponse.j(Resource.Loading())
        var response = repository.resend(postData) as ResponseSuccess


        resendResponse.j(Resource.Success(response as ResponseSuccess))

    } catch (throwable: ApiException) {
        resendResponse.j(Resource.Error(throwable.message, throwable.errorData))
    } catch (throwable: ApiExceptionNoInternet) {
        // No-internet failures carry no error details, unlike ApiException.
        resendResponse.j(Resource.Error(throwable.message,null))
    } catch(throwable: Exception ){
        resendResponse.j(Resource.Error(throwable.message,null))
    }


}
