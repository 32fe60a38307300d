/*
 * Redeems a referral code for a device. The code and device_id go as a JSON body to
 * repository.useReferral. useReferralResponse then moves to Loading, then Success with the result,
 * or Error.
 */
package com.evlavia.internetaccess.data.viewModel

import com.google.gson.JsonObject
import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource

suspend fun ExploreViewModel.useReferral(code:String,deviceId:String) {
    try {
        val jsonObject = JsonObject().apply {
            addProperty("code",code)
            addProperty("device_id",deviceId)
        }
        useReferralResponse.value = Resource.Loading()
        useReferralResponse.value = Resource.Success(repository.useReferral(jsonObject))
    } catch (e: ApiException) {
        // Only server errors forward errorData; the two catches below keep just the message.
        useReferralResponse.value = Resource.Error(e.message, errorData = e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        useReferralResponse.value = Resource.Error(e.message, errorData = null)
    } catch (e: Exception) {
        useReferralResponse.value = Resource.Error(e.message, errorData = null)
    }
}
