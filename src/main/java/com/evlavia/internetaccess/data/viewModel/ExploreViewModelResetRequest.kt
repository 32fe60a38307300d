package com.evlavia.internetaccess.data.viewModel

import com.evlavia.internetaccess.data.model.ResponseResetRequest
import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

//                                                 ResetRequest


suspend fun ExploreViewModel.resetRequest (
    email: String
) {
    try {


        val postData = v9.p_2()

        postData.i("email", email)

        resetRequestResponse.j(Resource.Loading())
        // This call expects ResponseResetRequest, unlike resend and resetConfirm; any other reply
        // type fails the cast and is reported as an Error.
        var response = repository.resetRequest(postData) as ResponseResetRequest


        resetRequestResponse.j(Resource.Success(response as ResponseResetRequest))

    } catch (throwable: ApiException) {
        // errorData is forwarded only here; observers get null details for every other failure.
        resetRequestResponse.j(Resource.Error(throwable.message, throwable.errorData))
    } catch (throwable: ApiExceptionNoInternet) {
        resetRequestResponse.j(Resource.Error(throwable.message,null))
    } catch(throwable: Exception ){
        resetRequestResponse.j(Resource.Error(throwable.message,null))
    }


}
