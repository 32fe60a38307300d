/*
 * Submits a contact form to the repository as one JSON object and reports the request through
 * contactUsResponse: Loading first, then Success with the reply or Error with the failure's
 * message.
 */
package com.evlavia.internetaccess.data.viewModel

import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

import com.google.gson.JsonObject

internal suspend fun ExploreViewModel.contactUsRequest(name:String, email:String, deviceId:String, subjectId:String, message:String) {
    try {
        val input = JsonObject().apply {
            addProperty("name",name)
            addProperty("email",email)
            addProperty("device_id",deviceId)
            // subjectId is passed through as a string under mail_subject_id.
            addProperty("mail_subject_id",subjectId)
            addProperty("message",message)
        }
        contactUsResponse.value = Resource.Loading()
        val response = repository.contactUs(input)
        contactUsResponse.value = Resource.Success(response)
    } catch (ex: ApiException) {
        contactUsResponse.value = Resource.Error(ex.message,ex.errorData)
    } catch (e: ApiExceptionNoInternet) {
        contactUsResponse.value = Resource.Error(e.message,null)
    }catch (e:Exception){
        contactUsResponse.value = Resource.Error(e.message,null)
    }
}
