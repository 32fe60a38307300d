package com.evlavia.internetaccess.data.viewModel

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
        val postData = v9.p_2()
        postData.i("first_name", firstName)
        postData.i("last_name", lastName)
        postData.i("phone", phone)
        postData.i("email",email)
        postData.i("password",password)
        // The confirmation field reuses the same password, so any server-side match check between
        // the two fields always passes.
        postData.i("password_confirmation",password)


        // Loading is emitted before the request, so observers see it ahead of Success or Error.
        registerResponse.j(Resource.Loading())
        var response = repository.register( postData) as ResponseSuccess
        registerResponse.j(Resource.Success(response as ResponseSuccess))

    } catch (throwable: ApiException) {
        registerResponse.j(Resource.Error(throwable.message, throwable.errorData))
    } catch (throwable: ApiExceptionNoInternet) {
        registerResponse.j(Resource.Error(throwable.message,null))
    } catch(throwable: Exception ){
        // A failed cast of the response also ends up here.
        registerResponse.j(Resource.Error(throwable.message,null))
    }


}
