package com.evlavia.internetaccess.data.viewModel

import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

import v9.p_2

internal suspend fun ExploreViewModel.installAppRequest(deviceId:String){
    try {
        val input = p_2().apply {
            i("device_id",deviceId)
        }
        installAppResponse.j(Resource.Loading())
        val response = repository.installApp(input)
        installAppResponse.j(Resource.Success(response))
    } catch (ex: ApiException) {
        installAppResponse.j(Resource.Error(ex.message,ex.errorData))
    } catch (e: ApiExceptionNoInternet) {
        installAppResponse.j(Resource.Error(e.message,null))
    }catch (e:Exception){
        installAppResponse.j(Resource.Error(e.message,null))
    }
}
