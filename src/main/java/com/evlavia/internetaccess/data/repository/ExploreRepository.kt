/*
 * Wraps the app's remote API behind one suspend method per endpoint. Each method builds an Api
 * from the stored context, calls one endpoint inside the apiRequest block inherited from
 * SafeApiCall, and returns whatever apiRequest returns. An auth token is read from shared
 * preferences once, at construction, and passed only to the account-bound endpoints. serverList is
 * the one non-suspending method: it returns a paged LiveData stream instead of a single response.
 */
package com.evlavia.internetaccess.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.JsonObject
import com.evlavia.internetaccess.data.model.ResponseCheckAuthenticate
import com.evlavia.internetaccess.data.model.ResponseLogin
import com.evlavia.internetaccess.data.model.ResponseRegisterVerify
import com.evlavia.internetaccess.data.model.ResponseResetRequest
import com.evlavia.internetaccess.data.model.ResponseSuccess
import com.evlavia.internetaccess.data.model.ResponseUploadMedia
import com.evlavia.internetaccess.data.model.ads.ResponseAds
import com.evlavia.internetaccess.data.model.ads.ResponseUseReferral
import com.evlavia.internetaccess.data.model.connect.ResponseConnectVpn
import com.evlavia.internetaccess.data.model.faqs.ResponseFaqs
import com.evlavia.internetaccess.data.model.generalSettings.ResponseGeneralSettings
import com.evlavia.internetaccess.data.model.legalInformation.ResponseLegalInformation
import com.evlavia.internetaccess.data.model.mailSubject.ResponseMailSubject
import com.evlavia.internetaccess.data.model.mySubscription.ResponseMySubscription
import com.evlavia.internetaccess.data.model.offlinePayment.ResponseOfflinePayment
import com.evlavia.internetaccess.data.model.oneSignal.ResponseOneSignal
import com.evlavia.internetaccess.data.model.promotionalPopup.ResponsePromotionalPopup
import com.evlavia.internetaccess.data.model.randomVpn.ResponseRandomVpnServer
import com.evlavia.internetaccess.data.model.referral.ResponseMyReferral
import com.evlavia.internetaccess.data.model.request.RequestSubscription
import com.evlavia.internetaccess.data.model.request.RequestTransaction
import com.evlavia.internetaccess.data.model.servers.ServerData
import com.evlavia.internetaccess.data.model.socialAccount.ResponseSocialAccount
import com.evlavia.internetaccess.data.model.subscription.ResponseTransactionRequest
import com.evlavia.internetaccess.data.model.subscriptionPackage.ResponseSubscriptionPackages
import com.evlavia.internetaccess.data.network.Api
import com.evlavia.internetaccess.data.network.SafeApiCall
import com.evlavia.internetaccess.data.pagingSource.ServerListPagingSource
import kotlin.coroutines.EmptyCoroutineContext
import okhttp3.MultipartBody
import com.evlavia.internetaccess.utils.PreferenceHolder
import com.evlavia.internetaccess.utils.deviceId

/**
 * Every call needs the context because a fresh Api is built from it on each request, and the init
 * block also uses it to open shared preferences.
 */
class ExploreRepository(private val context: Context) : SafeApiCall() {

    /**
     * Set once in init and never reassigned in this class, so a token saved after construction is
     * only seen by a new repository instance.
     */
    private var token = ""
    private var userId = ""

    init {
        // Opens the shared preferences only when no earlier caller has opened them, so every
        // instance reads the same store.
        if (PreferenceHolder.sharedPreferences == null) {
            PreferenceHolder.sharedPreferences = context.getSharedPreferences("com.evlavia.internetaccess", Context.MODE_PRIVATE)
        }
        // A missing key yields null, and toString() on that null gives the four-letter text
        // "null", which then becomes the token sent with authenticated calls.
        val storedToken: String? = PreferenceHolder.sharedPreferences!!.getString("token_key", null)
        token = storedToken.toString()
    }

    suspend fun advertisements(): ResponseAds {
        return apiRequest {
            // The Api object is created inside the block on every call, so no connection object is
            // kept between requests.
            Api(context).advertisements()
        }
    }

    suspend fun changePassword(jsonObject: JsonObject): ResponseSuccess {
        return apiRequest {
            // Passing the token here marks changePassword as account-bound, while calls such as
            // faqs or contactUs omit it.
            Api(context).changePassword(token, jsonObject)
        }
    }

    suspend fun checkAuthenticate(isRefresh: Boolean): ResponseCheckAuthenticate {
        return apiRequest {
            // isRefresh is forwarded unchanged with the token.
            Api(context).checkAuthenticate(token, isRefresh)
        }
    }

    suspend fun connectVpn(virtualNetworkId: String): ResponseConnectVpn {
        return apiRequest {
            // The request body is built inside apiRequest, so each call reads the current device
            // id and sends it with the chosen network id.
            val jsonObject = JsonObject()
            jsonObject.addProperty("device_id", deviceId(context))
            jsonObject.addProperty("virtual_network_id", virtualNetworkId)
            Api(context).connectVpn(token, jsonObject)
        }
    }

    suspend fun contactUs(jsonObject: JsonObject): ResponseSuccess {
        return apiRequest {
            Api(context).contactUs(jsonObject)
        }
    }

    suspend fun faqs(): ResponseFaqs {
        return apiRequest {
            Api(context).faqs()
        }
    }

    suspend fun generalSettings(): ResponseGeneralSettings {
        return apiRequest {
            Api(context).generalSettings()
        }
    }

    suspend fun installApp(jsonObject: JsonObject): ResponseSuccess {
        return apiRequest {
            Api(context).installApp(jsonObject)
        }
    }

    suspend fun legalInformation(): ResponseLegalInformation {
        return apiRequest {
            Api(context).legalInformation()
        }
    }

    /**
     * Login, register and the reset flow send no token, since they run before one exists; their
     * responses are returned and not stored here.
     */
    suspend fun login(jsonObject: JsonObject): ResponseLogin {
        return apiRequest {
            Api(context).login(jsonObject)
        }
    }

    suspend fun logout(): ResponseSuccess {
        return apiRequest {
            // Sends the token captured at construction and leaves the stored token and the field
            // unchanged.
            Api(context).logout(token)
        }
    }

    suspend fun mailSubjects(): ResponseMailSubject {
        return apiRequest {
            Api(context).mailSubjects()
        }
    }

    suspend fun myReferral(): ResponseMyReferral {
        return apiRequest {
            Api(context).myReferral(token)
        }
    }

    suspend fun mySubscription(): ResponseMySubscription {
        return apiRequest {
            Api(context).mySubscription(token)
        }
    }

    suspend fun offlinePayment(): ResponseOfflinePayment {
        return apiRequest {
            Api(context).offlinePayment()
        }
    }

    suspend fun oneSignal(): ResponseOneSignal {
        return apiRequest {
            Api(context).oneSignal()
        }
    }

    suspend fun profileUpdate(jsonObject: JsonObject): ResponseUploadMedia {
        return apiRequest {
            Api(context).profileUpdate(token, jsonObject)
        }
    }

    suspend fun promotionalPopup(): ResponsePromotionalPopup {
        return apiRequest {
            Api(context).promotionalPopup()
        }
    }

    suspend fun randomVpnServer(): ResponseRandomVpnServer {
        return apiRequest {
            Api(context).randomServer()
        }
    }

    suspend fun register(jsonObject: JsonObject): ResponseSuccess {
        return apiRequest {
            Api(context).register(jsonObject)
        }
    }

    suspend fun registerVerify(jsonObject: JsonObject): ResponseRegisterVerify {
        return apiRequest {
            Api(context).registerVerify(jsonObject)
        }
    }

    suspend fun resend(jsonObject: JsonObject): ResponseSuccess {
        return apiRequest {
            Api(context).resend(jsonObject)
        }
    }

    suspend fun resetConfirm(jsonObject: JsonObject): ResponseSuccess {
        return apiRequest {
            Api(context).resetConfirm(jsonObject)
        }
    }

    suspend fun resetRequest(jsonObject: JsonObject): ResponseResetRequest {
        return apiRequest {
            Api(context).resetRequest(jsonObject)
        }
    }

    suspend fun resetVerify(jsonObject: JsonObject): ResponseSuccess {
        return apiRequest {
            Api(context).resetVerify(jsonObject)
        }
    }

    /**
     * Each call builds a new Pager and a new LiveData, so callers that call it again, for example
     * on every search change, start paging from the first page.
     */
    fun serverList(
        isGaming: Boolean,
        search: String = ""
    ): LiveData<PagingData<ServerData>> {
        // A page holds 20 items, and the factory lambda builds a new paging source each time the
        // pager needs one, for instance after an invalidation.
        val pager = Pager(PagingConfig(pageSize = 20)) {
            // Unlike the suspend methods, the paging source gets the Api directly with no token;
            // the isGaming and search filters are passed through, with an empty search as the
            // default.
            ServerListPagingSource(Api(context), isGaming, search)
        }.flow
        // The 5000 ms timeout keeps the upstream flow running for five seconds after the last
        // active observer stops, so a short configuration change does not restart paging.
        val liveData: LiveData<PagingData<ServerData>> = pager.asLiveData(EmptyCoroutineContext, 5000)
        return liveData
    }

    suspend fun socialAccounts(): ResponseSocialAccount {
        return apiRequest {
            Api(context).socialAccounts()
        }
    }

    suspend fun socialLogin(jsonObject: JsonObject): ResponseUploadMedia {
        return apiRequest {
            Api(context).socialLogin(jsonObject)
        }
    }

    suspend fun subscriptionPackages(): ResponseSubscriptionPackages {
        return apiRequest {
            Api(context).subscriptionPackages()
        }
    }

    /**
     * Confirms a purchase with the token and a typed request object instead of a JsonObject.
     */
    suspend fun transactionConfirm(requestSubscription: RequestSubscription): ResponseUploadMedia {
        return apiRequest {
            Api(context).transactionConfirm(token, requestSubscription)
        }
    }

    suspend fun transactionRequest(requestTransaction: RequestTransaction): ResponseTransactionRequest {
        return apiRequest {
            Api(context).transactionRequest(token, requestTransaction)
        }
    }

    suspend fun uploadMedia(
        mediaFile: MultipartBody.Part,
        waterMark: MultipartBody.Part
    ): ResponseUploadMedia {
        return apiRequest {
            // Both multipart parts are sent in one request along with the token.
            Api(context).uploadMedia(token, mediaFile, waterMark)
        }
    }

    suspend fun useReferral(jsonObject: JsonObject): ResponseUseReferral {
        // The referral body is passed through as given, together with the token captured at
        // construction.
        return apiRequest {
            Api(context).useReferral(token, jsonObject)
        }
    }
}
