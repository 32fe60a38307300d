/*
 * Registers an app install for a device by sending its id as JSON, and exposes the outcome through
 * installAppResponse as Loading, then Success or Error.
 */
package com.evlavia.internetaccess.data.viewModel

import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

import com.google.gson.JsonObject

internal suspend fun ExploreViewModel.installAppRequest(deviceId:String){
    try {
        val input = JsonObject().apply {
            addProperty("device_id",deviceId)
        }
        installAppResponse.value = Resource.Loading()
        val response = repository.installApp(input)
        installAppResponse.value = Resource.Success(response)
    } catch (ex: ApiException) {
        // Server-side failures keep errorData for the observer, while the no-internet and generic
        // cases pass null.
        installAppResponse.value = Resource.Error(ex.message,ex.errorData)
    } catch (e: ApiExceptionNoInternet) {
        installAppResponse.value = Resource.Error(e.message,null)
    }catch (e:Exception){
        installAppResponse.value = Resource.Error(e.message,null)
    }
}
