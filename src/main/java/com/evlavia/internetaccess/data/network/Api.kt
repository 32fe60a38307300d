/*
 * Declares the back end's HTTP endpoints as Retrofit suspend functions and builds an
 * implementation for them. Callers get one through the companion's invoke, which puts an OkHttp
 * client with two interceptors and a disk cache under Retrofit with a Gson converter. Every method
 * returns Response, so a non-2xx status comes back as a value whose body is null and whose
 * errorBody holds the reply, while connection failures are thrown. Request bodies are caller-built
 * JsonObjects or the typed request classes.
 */
package com.evlavia.internetaccess.data.network

import android.content.Context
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
import com.evlavia.internetaccess.data.model.servers.ResponseServers
import com.evlavia.internetaccess.data.model.socialAccount.ResponseSocialAccount
import com.evlavia.internetaccess.data.model.subscription.ResponseTransactionRequest
import com.evlavia.internetaccess.data.model.subscriptionPackage.ResponseSubscriptionPackages
import com.google.gson.JsonObject
import java.io.File
import okhttp3.Cache
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The app's back end. Calls that act for a user send the stored token in Authorization.
 */
interface Api {

    /**
     * Sent with no token, like every endpoint here that lacks an Authorization parameter.
     */
    @GET("api/advertisements")
    suspend fun advertisements(): Response<ResponseAds>

    /**
     * The token string is used verbatim as the header value, so any scheme prefix such as Bearer
     * must already be in it.
     */
    @POST("api/auth/change-password")
    suspend fun changePassword(@Header("Authorization") token: String, @Body body: JsonObject): Response<ResponseSuccess>

    /**
     * isRefresh is written as text, giving for example api/auth/check?refresh=true.
     */
    @GET("api/auth/check")
    suspend fun checkAuthenticate(@Header("Authorization") token: String, @Query("refresh") isRefresh: Boolean): Response<ResponseCheckAuthenticate>

    @POST("api/vpn/connect")
    suspend fun connectVpn(@Header("Authorization") token: String, @Body body: JsonObject): Response<ResponseConnectVpn>

    @POST("api/contact-us")
    suspend fun contactUs(@Body body: JsonObject): Response<ResponseSuccess>

    @GET("api/faqs")
    suspend fun faqs(): Response<ResponseFaqs>

    @GET("api/general-settings")
    suspend fun generalSettings(): Response<ResponseGeneralSettings>

    @POST("api/install")
    suspend fun installApp(@Body body: JsonObject): Response<ResponseSuccess>

    @GET("api/legal-information")
    suspend fun legalInformation(): Response<ResponseLegalInformation>

    @POST("api/auth/login")
    suspend fun login(@Body body: JsonObject): Response<ResponseLogin>

    @POST("api/auth/logout")
    suspend fun logout(@Header("Authorization") token: String): Response<ResponseSuccess>

    @GET("api/mail-subjects")
    suspend fun mailSubjects(): Response<ResponseMailSubject>

    @GET("api/referral")
    suspend fun myReferral(@Header("Authorization") token: String): Response<ResponseMyReferral>

    @GET("api/subscription")
    suspend fun mySubscription(@Header("Authorization") token: String): Response<ResponseMySubscription>

    @GET("api/offline-payments")
    suspend fun offlinePayment(): Response<ResponseOfflinePayment>

    @GET("api/one-signal")
    suspend fun oneSignal(): Response<ResponseOneSignal>

    /**
     * The reply's data is an untyped JsonObject, so callers pick fields out by name.
     */
    @POST("api/profile")
    suspend fun profileUpdate(@Header("Authorization") token: String, @Body body: JsonObject): Response<ResponseUploadMedia>

    @GET("api/promotional-popups")
    suspend fun promotionalPopup(): Response<ResponsePromotionalPopup>

    @GET("api/servers/random")
    suspend fun randomServer(): Response<ResponseRandomVpnServer>

    @POST("api/auth/register")
    suspend fun register(@Body body: JsonObject): Response<ResponseSuccess>

    @POST("api/auth/register/verify")
    suspend fun registerVerify(@Body body: JsonObject): Response<ResponseRegisterVerify>

    @POST("api/auth/resend-code")
    suspend fun resend(@Body body: JsonObject): Response<ResponseSuccess>

    /**
     * Paths and names do not line up: resetRequest posts to password/forgot, resetVerify to
     * password/verify, and this one to password/reset.
     */
    @POST("api/auth/password/reset")
    suspend fun resetConfirm(@Body body: JsonObject): Response<ResponseSuccess>

    @POST("api/auth/password/forgot")
    suspend fun resetRequest(@Body body: JsonObject): Response<ResponseResetRequest>

    @POST("api/auth/password/verify")
    suspend fun resetVerify(@Body body: JsonObject): Response<ResponseSuccess>

    /**
     * filter is "is_gaming" for gaming servers only, or "" for all of them.
     */
    @GET("api/servers")
    suspend fun serversList(
        @Query("type") filter: String,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int,
        @Query("search") search: String
    ): Response<ResponseServers>

    @GET("api/social-accounts")
    suspend fun socialAccounts(): Response<ResponseSocialAccount>

    /**
     * Unlike login, which decodes into ResponseLogin, this reply uses ResponseUploadMedia with
     * untyped data.
     */
    @POST("api/auth/social-login")
    suspend fun socialLogin(@Body body: JsonObject): Response<ResponseUploadMedia>

    @GET("api/subscription-packages")
    suspend fun subscriptionPackages(): Response<ResponseSubscriptionPackages>

    /**
     * Gson writes the typed body under its SerializedName keys, for example
     * {"transaction_id":"t1","package_id":3}.
     */
    @POST("api/transactions/confirm")
    suspend fun transactionConfirm(@Header("Authorization") token: String, @Body body: RequestSubscription): Response<ResponseUploadMedia>

    /**
     * The body becomes for example {"package_id":3,"payment_method":"m"}; packageId is a non-null
     * Int.
     */
    @POST("api/transactions/request")
    suspend fun transactionRequest(@Header("Authorization") token: String, @Body body: RequestTransaction): Response<ResponseTransactionRequest>

    @Multipart
    @POST("api/media")
    suspend fun uploadMedia(
        @Header("Authorization") token: String,
        @Part file: MultipartBody.Part,
        @Part type: MultipartBody.Part
    ): Response<ResponseUploadMedia>

    @POST("api/referral/use")
    suspend fun useReferral(@Header("Authorization") token: String, @Body body: JsonObject): Response<ResponseUseReferral>

    companion object {
        /**
         * The back end's address, ending in "/". It points at this machine, where the stand-in
         * back end of stubs/server listens.
         */
        var baseUrl: String = "http://127.0.0.1:8080/"

        // Operator invoke lets callers write Api(context). Each call builds a fresh client and
        // Retrofit instance and reads baseUrl at that moment, so a later change to baseUrl reaches
        // only Apis built afterwards.
        operator fun invoke(context: Context): Api {
            // The application interceptor sees every call once, even those the cache answers; the
            // network interceptor runs only for requests that reach the network and sees responses
            // before they are cached. The cache sits in cacheDir/api and may hold 10 × 1024 × 1024
            // = 10,485,760 bytes.
            val client = OkHttpClient.Builder()
                .addInterceptor(InternetConnectionInterceptor(context))
                .addNetworkInterceptor(CacheInterceptor())
                .cache(Cache(File(context.cacheDir, "api"), 10L * 1024 * 1024))
                .build()
            // Retrofit requires the base address to end in a slash; the endpoint paths have no
            // leading slash, so they are appended to it, e.g. base + api/faqs. Gson leaves keys
            // absent from a reply null in the nullable model fields.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)
        }
    }
}
