package com.evlavia.internetaccess.data.viewModel

import com.evlavia.internetaccess.data.model.ResponseRegisterVerify
import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

suspend fun ExploreViewModel.registerVerify (
    email: String,
    otp: String
    ) {
    try {
        val postData = v9.p_2()

        postData.i("email", email)
        postData.i("code", otp)



        registerVerifyResponse.j(Resource.Loading())
        // A reply of another type throws here and is reported through the generic Exception branch
        // with null error data.
        var response = repository.registerVerify( postData) as ResponseRegisterVerify
        registerVerifyResponse.j(Resource.Success(response as ResponseRegisterVerify))

    } catch (throwable: ApiException) {
        // Only API errors carry errorData; the other branches pass null.
        registerVerifyResponse.j(Resource.Error(throwable.message, throwable.errorData))
    } catch (throwable: ApiExceptionNoInternet) {
        registerVerifyResponse.j(Resource.Error(throwable.message,null))
    } catch(throwable: Exception ){
        registerVerifyResponse.j(Resource.Error(throwable.message,null))
    }


}
