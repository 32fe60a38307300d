/*
 * Connects app screens to ExploreRepository. Each public method starts a coroutine in
 * viewModelScope, runs one repository operation and publishes the outcome into its own
 * MutableLiveData as a Resource. The usual sequence is Loading, then either Success with the
 * repository result or Error. An ApiException keeps its errorData in the Error, while other
 * failures carry only the message. Several methods instead hand their work to separately defined
 * request functions, and the class also holds the selected VPN and the device's public IP, which
 * it fetches directly over HTTP rather than through the repository.
 */
package com.evlavia.internetaccess.data.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.JsonObject
import com.evlavia.internetaccess.data.model.ResponseCheckAuthenticate
import com.evlavia.internetaccess.data.model.ResponseLogin
import com.evlavia.internetaccess.data.model.ResponseRegisterVerify
import com.evlavia.internetaccess.data.model.ResponseResetRequest
import com.evlavia.internetaccess.data.model.ResponseSuccess
import com.evlavia.internetaccess.data.model.ResponseUploadMedia
import com.evlavia.internetaccess.data.model.SelectedVPN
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
import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource
import com.evlavia.internetaccess.data.repository.ExploreRepository

import com.evlavia.internetaccess.data.viewModel.register as registerRequest
import com.evlavia.internetaccess.data.viewModel.registerVerify as registerVerifyRequest
import com.evlavia.internetaccess.data.viewModel.resend as resendRequest
import com.evlavia.internetaccess.data.viewModel.resetConfirm as resetConfirmRequest
import com.evlavia.internetaccess.data.viewModel.resetRequest as resetRequestRequest
import com.evlavia.internetaccess.data.viewModel.resetVerify as resetVerifyRequest
import com.evlavia.internetaccess.data.viewModel.socialLogin as socialLoginRequest
import com.evlavia.internetaccess.data.viewModel.uploadMedia as uploadMediaRequest
import com.evlavia.internetaccess.data.viewModel.useReferral as useReferralRequest

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repository is internal rather than private, so code elsewhere in the module, such as the
 * aliased request functions, can reach it through this instance.
 */
class ExploreViewModel(internal val repository: ExploreRepository) : ViewModel() {

    /**
     * Holds the server the user picked. No method in this class writes it, so it changes only when
     * callers assign it.
     */
    val selectedVpn = MutableLiveData<SelectedVPN>()
    /**
     * Written only by connectVpn. It stays empty until the first call, so observers get nothing
     * before then.
     */
    val connectVpnResponse: MutableLiveData<Resource<ResponseConnectVpn>> = MutableLiveData()
    /**
     * Written only by randomVpnServer, using the same Loading, Success and Error sequence as the
     * other result fields.
     */
    val randomVpnServerResponse: MutableLiveData<Resource<ResponseRandomVpnServer>> = MutableLiveData()
    /**
     * Starts with a non-null value so observers attached before the first lookup still get an
     * initial emission. A failed lookup later replaces it with null.
     */
    val ipAddress = MutableLiveData<String>("")

    // Fetches the public IP on the IO dispatcher and publishes it from the main thread
    private suspend fun getPublicIpAddress() {
        // The whole body runs on the IO dispatcher because URL.openStream blocks the thread on
        // network I/O.
        withContext(Dispatchers.IO) {
            // Stays null unless the read succeeds, so any failure in opening or reading leads to a
            // null being published.
            var publicIp: String? = null
            try {
                // The request goes straight to a public IP echo service, bypassing the repository
                // and its error types.
                val url = URL("https://api.ipify.org/")
                // Opening the stream sends the request, so connection errors are thrown here and
                // handled by the catch below.
                val bufferedReader = BufferedReader(InputStreamReader(url.openStream()))
                // Only the first line of the reply is kept, and use closes the reader even if
                // readLine throws. If the stream is empty, readLine returns null.
                publicIp = bufferedReader.use { it.readLine() }
            } catch (e: Exception) {
                // The failure is only printed. The caller gets no Resource.Error, just the null
                // publicIp that follows.
                e.printStackTrace()
            }

            // Switching to Main is not strictly needed for postValue, which works from any thread.
            // postValue also hands the value over later rather than immediately, so observers may
            // see it after this block returns.
            withContext(Dispatchers.Main) {
                // On failure this posts null and clears any earlier IP. Observers must therefore
                // handle null even though the field is declared for String.
                ipAddress.postValue(publicIp)
            }
        }
    }

    /**
     * Returns the launched Job, so a caller can cancel the lookup. The job is also cancelled
     * automatically when the ViewModel is cleared.
     */
    fun updateIp() = viewModelScope.launch {
        getPublicIpAddress()
    }

    /**
     * Passes straight through to the repository and returns its paging stream. The LiveData is not
     * cached here, so each call gets whatever the repository hands back, which depends on
     * isRefresh and the search text.
     */
    fun serverList(isRefresh: Boolean, search : String = ""): LiveData<PagingData<ServerData>> {
        return repository.serverList(isRefresh, search)
    }

    /**
     * The assignments to value are allowed because viewModelScope runs on the main dispatcher.
     * Because value is set synchronously, active observers see Loading before the Success or
     * Error.
     */
    fun randomVpnServer() = viewModelScope.launch {
        try {
            // Loading is set before the suspend call so a screen can show progress while the
            // request is in flight. An observer that is inactive at that moment sees only the
            // later state.
            randomVpnServerResponse.value = Resource.Loading()
            randomVpnServerResponse.value =
                Resource.Success<ResponseRandomVpnServer>(repository.randomVpnServer())
        } catch (e: ApiException) {
            // Catch order matters: ApiException comes first so its errorData is kept. The final
            // Exception clause collects everything else with only the message.
            randomVpnServerResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            // Same shape of Error as the generic branch, but listed separately so that no-internet
            // failures are named apart.
            randomVpnServerResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            randomVpnServerResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * If this is called twice before the first call finishes, both coroutines write to
     * connectVpnResponse, and whichever finishes last decides the final state.
     */
    fun connectVpn(id: Int) = viewModelScope.launch {
        try {
            connectVpnResponse.value = Resource.Loading()
            // The numeric id is sent as text: connectVpn(42) passes "42" to the repository.
            connectVpnResponse.value =
                Resource.Success<ResponseConnectVpn>(repository.connectVpn(id.toString()))
        } catch (e: ApiException) {
            connectVpnResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            connectVpnResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            connectVpnResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * One field per operation. Each is empty until its method first runs, and all of them are
     * public and mutable, so screens can also reset them.
     */
    val loginResponse: MutableLiveData<Resource<ResponseLogin>> = MutableLiveData()
    val socialLoginResponse: MutableLiveData<Resource<ResponseUploadMedia>> = MutableLiveData()
    val registerResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val logoutResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val registerVerifyResponse: MutableLiveData<Resource<ResponseRegisterVerify>> = MutableLiveData()
    val resetVerifyResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val resendResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val resetRequestResponse: MutableLiveData<Resource<ResponseResetRequest>> = MutableLiveData()
    val resetConfirmResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val changePasswordResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val profileUpdateResponse: MutableLiveData<Resource<ResponseUploadMedia>> = MutableLiveData()
    val uploadMediaResponse: MutableLiveData<Resource<ResponseUploadMedia>> = MutableLiveData()
    val faqsResponse: MutableLiveData<Resource<ResponseFaqs>> = MutableLiveData()
    val mailSubjectsResponse: MutableLiveData<Resource<ResponseMailSubject>> = MutableLiveData()
    val contactUsResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val installAppResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val socialAccountsResponse: MutableLiveData<Resource<ResponseSocialAccount>> = MutableLiveData()
    val generalSettingsResponse: MutableLiveData<Resource<ResponseGeneralSettings>> = MutableLiveData()
    val oneSignalResponse: MutableLiveData<Resource<ResponseOneSignal>> = MutableLiveData()
    val legalInformationResponse: MutableLiveData<Resource<ResponseLegalInformation>> = MutableLiveData()
    val advertisementsResponse: MutableLiveData<Resource<ResponseAds>> = MutableLiveData()
    val promotionalPopupResponse: MutableLiveData<Resource<ResponsePromotionalPopup>> = MutableLiveData()
    val myReferralResponse: MutableLiveData<Resource<ResponseMyReferral>> = MutableLiveData()
    val offlinePaymentResponse: MutableLiveData<Resource<ResponseOfflinePayment>> = MutableLiveData()
    val useReferralResponse: MutableLiveData<Resource<ResponseUseReferral>> = MutableLiveData()
    val transactionRequestResponse: MutableLiveData<Resource<ResponseTransactionRequest>> = MutableLiveData()
    val transactionConfirmResponse: MutableLiveData<Resource<ResponseUploadMedia>> = MutableLiveData()
    val mySubscriptionResponse: MutableLiveData<Resource<ResponseMySubscription>> = MutableLiveData()
    val subscriptionPackagesResponse: MutableLiveData<Resource<ResponseSubscriptionPackages>> = MutableLiveData()
    val checkAuthenticateResponse: MutableLiveData<Resource<ResponseCheckAuthenticate>> = MutableLiveData()

    /**
     * Only starts a coroutine. loginRequest produces the result, so which LiveData it updates and
     * in what order is decided there.
     */
    fun login(
        email: String,
        password: String,
        isRemember: Boolean,
    ) = viewModelScope.launch {
        loginRequest(email, password, isRemember)
    }

    /**
     * The socialLoginRequest alias keeps this call from resolving to this member of the same name,
     * since a member takes precedence over a top-level function and would call itself forever.
     */
    fun socialLogin(account : GoogleSignInAccount) = viewModelScope.launch {
        socialLoginRequest(account)
    }


    /**
     * Uses the same aliasing as socialLogin. An unaliased register call inside the class would
     * recurse into this method.
     */
    fun register(firstName: String, lastName: String, phone : String, email : String, password : String) = viewModelScope.launch {
        registerRequest(firstName, lastName, phone, email, password)
    }

    /**
     * Publishes Loading and then the outcome of repository.logout(). Clearing any saved session is
     * not done here.
     */
    fun logout() = viewModelScope.launch {
        try {
            logoutResponse.value = Resource.Loading()
            logoutResponse.value =
                Resource.Success<ResponseSuccess>(repository.logout())
        } catch (e: ApiException) {
            logoutResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            logoutResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            logoutResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * Delegates to the aliased registerVerify function, so registerVerifyResponse is not written
     * directly in this class.
     */
    fun registerVerify(email: String, otp : String) = viewModelScope.launch {
        registerVerifyRequest(email, otp)
    }

    /**
     * Sends the same email and otp pair as registerVerify, but through the reset-flow request
     * function.
     */
    fun resetVerify(email: String, otp : String) = viewModelScope.launch {
        resetVerifyRequest(email, otp)
    }

    /**
     * Delegates through an alias, like the other single-argument auth calls below it.
     */
    fun resend(email : String) = viewModelScope.launch {
        resendRequest(email)
    }

    /**
     * The double "Request" in the alias is just "resetRequest" with the alias suffix added. It
     * keeps the call away from this member.
     */
    fun resetRequest(email : String) = viewModelScope.launch {
        resetRequestRequest(email)
    }

    /**
     * The password and code are passed in that order to the aliased resetConfirm function.
     */
    fun resetConfirm(email: String, password : String, code : String) = viewModelScope.launch {
        resetConfirmRequest(email, password, code)
    }

    /**
     * Both values go to changePasswordRequest unchanged. Whether they match is not checked here.
     */
    fun changePassword(password: String, confirmPassword : String) = viewModelScope.launch {
        changePasswordRequest(password, confirmPassword)
    }

    /**
     * The JsonObject goes to the repository as built by the caller. Its result type is the same
     * one used for media uploads.
     */
    fun profileUpdate(jsonObject: JsonObject) = viewModelScope.launch {
        try {
            profileUpdateResponse.value = Resource.Loading()
            profileUpdateResponse.value =
                Resource.Success<ResponseUploadMedia>(repository.profileUpdate(jsonObject))
        } catch (e: ApiException) {
            profileUpdateResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            profileUpdateResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            profileUpdateResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * The File is passed by reference to the aliased uploadMedia function. Reading the file and
     * any size checks are not done in this class.
     */
    fun uploadMedia(file: File) = viewModelScope.launch {
        uploadMediaRequest(file)
    }

    /**
     * Read-only fetch with no arguments. Calling it again resets faqsResponse to Loading before
     * the new result arrives.
     */
    fun faqs() = viewModelScope.launch {
        try {
            faqsResponse.value = Resource.Loading()
            faqsResponse.value =
                Resource.Success<ResponseFaqs>(repository.faqs())
        } catch (e: ApiException) {
            faqsResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            faqsResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            faqsResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * Fetches the subject list that contactUs later refers to by mailSubjectId.
     */
    fun mailSubjects() = viewModelScope.launch {
        try {
            mailSubjectsResponse.value = Resource.Loading()
            mailSubjectsResponse.value =
                Resource.Success<ResponseMailSubject>(repository.mailSubjects())
        } catch (e: ApiException) {
            mailSubjectsResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            mailSubjectsResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            mailSubjectsResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * All five arguments are strings, including mailSubjectId, and go unchanged to
     * contactUsRequest.
     */
    fun contactUs(name: String, email: String, deviceId : String, mailSubjectId : String, message : String) = viewModelScope.launch {
        contactUsRequest(name, email, deviceId, mailSubjectId, message)
    }

    /**
     * Delegates to installAppRequest with just the device id.
     */
    fun installApp(deviceId : String) = viewModelScope.launch {
        installAppRequest(deviceId)
    }

    /**
     * isRefresh defaults to false and goes unchanged to the repository, which decides what a
     * refresh means.
     */
    fun checkAuthenticate(isRefresh: Boolean = false) = viewModelScope.launch {
        try {
            checkAuthenticateResponse.value = Resource.Loading()
            checkAuthenticateResponse.value =
                Resource.Success<ResponseCheckAuthenticate>(repository.checkAuthenticate(isRefresh))
        } catch (e: ApiException) {
            checkAuthenticateResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            checkAuthenticateResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            checkAuthenticateResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * Same Loading, Success and Error sequence, with no arguments.
     */
    fun socialAccounts() = viewModelScope.launch {
        try {
            socialAccountsResponse.value = Resource.Loading()
            socialAccountsResponse.value =
                Resource.Success<ResponseSocialAccount>(repository.socialAccounts())
        } catch (e: ApiException) {
            socialAccountsResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            socialAccountsResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            socialAccountsResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * Fetches settings into generalSettingsResponse. Nothing here caches them, so every call makes
     * a new repository request.
     */
    fun generalSettings() = viewModelScope.launch {
        try {
            generalSettingsResponse.value = Resource.Loading()
            generalSettingsResponse.value =
                Resource.Success<ResponseGeneralSettings>(repository.generalSettings())
        } catch (e: ApiException) {
            generalSettingsResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            generalSettingsResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            generalSettingsResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * Publishes the repository's OneSignal data. Setting up the push SDK is not done in this
     * class.
     */
    fun oneSignal() = viewModelScope.launch {
        try {
            oneSignalResponse.value = Resource.Loading()
            oneSignalResponse.value =
                Resource.Success<ResponseOneSignal>(repository.oneSignal())
        } catch (e: ApiException) {
            oneSignalResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            oneSignalResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            oneSignalResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * Same sequence as the other read-only fetches, writing to legalInformationResponse.
     */
    fun legalInformation() = viewModelScope.launch {
        try {
            legalInformationResponse.value = Resource.Loading()
            legalInformationResponse.value =
                Resource.Success<ResponseLegalInformation>(repository.legalInformation())
        } catch (e: ApiException) {
            legalInformationResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            legalInformationResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            legalInformationResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * The ads result lands in advertisementsResponse. Choosing which ad to show is left to
     * observers.
     */
    fun advertisements() = viewModelScope.launch {
        try {
            advertisementsResponse.value = Resource.Loading()
            advertisementsResponse.value =
                Resource.Success<ResponseAds>(repository.advertisements())
        } catch (e: ApiException) {
            advertisementsResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            advertisementsResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            advertisementsResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * Overlapping calls share promotionalPopupResponse, so the last one to finish decides what
     * observers end up with.
     */
    fun promotionalPopup() = viewModelScope.launch {
        try {
            promotionalPopupResponse.value = Resource.Loading()
            promotionalPopupResponse.value =
                Resource.Success<ResponsePromotionalPopup>(repository.promotionalPopup())
        } catch (e: ApiException) {
            promotionalPopupResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            promotionalPopupResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            promotionalPopupResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * Reads the user's own referral data. Redeeming a code goes through useReferral instead.
     */
    fun myReferral() = viewModelScope.launch {
        try {
            myReferralResponse.value = Resource.Loading()
            myReferralResponse.value =
                Resource.Success<ResponseMyReferral>(repository.myReferral())
        } catch (e: ApiException) {
            myReferralResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            myReferralResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            myReferralResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * No arguments, and the result goes to offlinePaymentResponse.
     */
    fun offlinePayment() = viewModelScope.launch {
        try {
            offlinePaymentResponse.value = Resource.Loading()
            offlinePaymentResponse.value =
                Resource.Success<ResponseOfflinePayment>(repository.offlinePayment())
        } catch (e: ApiException) {
            offlinePaymentResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            offlinePaymentResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            offlinePaymentResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * Delegates through the useReferral alias, which keeps this call from resolving to itself.
     */
    fun useReferral(code: String, deviceId: String) = viewModelScope.launch {
        useReferralRequest(code, deviceId)
    }

    /**
     * The first step of a purchase: the request object goes to the repository as built, and its
     * result appears in transactionRequestResponse.
     */
    fun transactionRequest(request : RequestTransaction) = viewModelScope.launch {
        try {
            transactionRequestResponse.value = Resource.Loading()
            transactionRequestResponse.value =
                Resource.Success<ResponseTransactionRequest>(repository.transactionRequest(request))
        } catch (e: ApiException) {
            transactionRequestResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            transactionRequestResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            transactionRequestResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * The confirming step. Nothing here makes it wait for transactionRequest, so the caller must
     * order the two calls.
     */
    fun transactionConfirm(request: RequestSubscription) = viewModelScope.launch {
        try {
            transactionConfirmResponse.value = Resource.Loading()
            transactionConfirmResponse.value =
                Resource.Success<ResponseUploadMedia>(repository.transactionConfirm(request))
        } catch (e: ApiException) {
            transactionConfirmResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            transactionConfirmResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            transactionConfirmResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * Writes the current subscription into mySubscriptionResponse.
     */
    fun mySubscription() = viewModelScope.launch {
        try {
            mySubscriptionResponse.value = Resource.Loading()
            mySubscriptionResponse.value =
                Resource.Success<ResponseMySubscription>(repository.mySubscription())
        } catch (e: ApiException) {
            mySubscriptionResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            mySubscriptionResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            mySubscriptionResponse.value = Resource.Error(e.message, null)
        }
    }

    /**
     * Fetches the purchasable packages. Like every method here, it returns the launched Job, which
     * the caller may ignore or cancel.
     */
    fun subscriptionPackages() = viewModelScope.launch {
        try {
            subscriptionPackagesResponse.value = Resource.Loading()
            subscriptionPackagesResponse.value =
                Resource.Success<ResponseSubscriptionPackages>(repository.subscriptionPackages())
        } catch (e: ApiException) {
            subscriptionPackagesResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            subscriptionPackagesResponse.value = Resource.Error(e.message, null)
        } catch (e: Exception) {
            subscriptionPackagesResponse.value = Resource.Error(e.message, null)
        }
    }
}
