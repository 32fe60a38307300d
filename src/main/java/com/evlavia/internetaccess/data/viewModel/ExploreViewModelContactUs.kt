package com.evlavia.internetaccess.data.viewModel

import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

import v9.p_2

internal suspend fun ExploreViewModel.contactUsRequest(name:String, email:String, deviceId:String, subjectId:String, message:String) {
    try {
        val input = p_2().apply {
            i("name",name)
            i("email",email)
            i("device_id",deviceId)
            i("mail_subject_id",subjectId)
            i("message",message)
        }
        // Loading goes out before the suspending call, so observers see it while the request is
        // pending.
        contactUsResponse.j(Resource.Loading())
        val response = repository.contactUs(input)
        contactUsResponse.j(Resource.Success(response))
    } catch (ex: ApiException) {
        // Only ApiException supplies error data; the other handlers publish null in its place.
        contactUsResponse.j(Resource.Error(ex.message,ex.errorData))
    } catch (e: ApiExceptionNoInternet) {
        contactUsResponse.j(Resource.Error(e.message,null))
    }catch (e:Exception){
        contactUsResponse.j(Resource.Error(e.message,null))
    }
}
