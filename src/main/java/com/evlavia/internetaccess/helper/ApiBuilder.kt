/*
 * Builds the shared OkHttpClient for API calls and turns server JSON into process-wide static
 * state. The constructor copies endpoint, domain and flag values from NativeEncryption into
 * companion fields and records the StoreValidator result; init() then stores a new client in the
 * companion client field, and returns false with a dialog if a debugger is attached or no network
 * is active. Each request passes through the header interceptor and then LoggingInterceptor, which
 * wraps the call in nativeEncryption.startChecks and stopChecks. The companion process functions
 * read one JSON payload each and either refill a static list or write values into Helper,
 * ConfigRazorPay or Constants.
 */
package com.evlavia.internetaccess.helper

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Debug
import android.util.Base64
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.bkashpayment.Constants
import com.evlavia.internetaccess.models.CustomAdsInstance
import com.evlavia.internetaccess.models.GoogleBillingInstance
import com.evlavia.internetaccess.models.LanguagesInstance
import com.evlavia.internetaccess.models.ManualPaymentMethodsInstance
import com.evlavia.internetaccess.models.ManualPurchaseHistoryInstance
import com.evlavia.internetaccess.models.MoreAppsInstance
import com.evlavia.internetaccess.models.NotificationInstance
import com.evlavia.internetaccess.models.OpenConnectInstance
import com.evlavia.internetaccess.models.OpenVpnInstance
import com.evlavia.internetaccess.models.V2rayInstance

import java.security.KeyStore
import java.security.SecureRandom
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.TlsVersion

import okio.Buffer

import org.json.JSONArray
import org.json.JSONObject

/**
 * The Context is used for toasts, dialogs, the package name and string resources. Every
 * constructed instance overwrites the same companion fields, so the most recently constructed
 * instance decides their values.
 */
class ApiBuilder(private var context: Context) {

    /**
     * Can be read from outside but only assigned inside this class; no code shown here assigns it.
     */
    var noNetDialogue: AlertDialog? = null
        private set
    private var noNetBuilder: AlertDialog.Builder? = null
    private var secureRandom: SecureRandom = SecureRandom()

    /**
     * Any exception, including the IllegalStateException from getSystemTrustManager, is caught
     * here: a toast is shown and null is returned, so client and apiClient can still be null after
     * init() and callers must check them.
     */
    private fun createSecureClient(): OkHttpClient? {
        try {
            val trustManager = getSystemTrustManager()
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers mean no client certificate is offered, and a null random source
            // makes the context use its default one.
            sslContext.init(null, arrayOf(trustManager), null)
            val sslSocketFactory = sslContext.socketFactory
            // Narrows MODERN_TLS to TLS 1.3 and 1.2, so a server that offers only older versions
            // fails the handshake.
            val connectionSpec = ConnectionSpec.Builder(
                ConnectionSpec.MODERN_TLS
            )
                .tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2)
                .build()

            val builder = OkHttpClient.Builder()
            builder.sslSocketFactory(sslSocketFactory, trustManager)

            builder.connectionSpecs(listOf(connectionSpec, ConnectionSpec.CLEARTEXT))
            // OkHttp requires HTTP_1_1 in this list, so it must stay even though HTTP_2 is
            // preferred.
            builder.protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))

            val randomizationInterceptor = getSecurityInterceptor()
            // Interceptors run in the order they are added, so the headers are set before
            // LoggingInterceptor sees the request.
            builder.interceptors().add(randomizationInterceptor)

            val logging: LoggingInterceptor = LoggingInterceptor()
            builder.interceptors().add(logging)

            // Each of the three phases gets its own 30-second limit, and a call that stalls in any
            // one of them fails with an exception.
            builder.connectTimeout(30, TimeUnit.SECONDS)
            builder.readTimeout(30, TimeUnit.SECONDS)
            builder.writeTimeout(30, TimeUnit.SECONDS)

            return builder.build()
        } catch (e: Exception) {
            Toast.makeText(context, "Failed to create secure client!", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
            return null
        }
    }

    /**
     * Decodes with Base64.DEFAULT and builds the String with the platform default charset;
     * malformed input throws IllegalArgumentException, which would escape from the constructor's
     * init block.
     */
    private fun decodeBase64(encodedString: String): String {
        return String(Base64.decode(encodedString, Base64.DEFAULT))
    }

    /**
     * True only while a debugger is actually attached to the process.
     */
    fun isDebuggerConnected(): Boolean {
        return Debug.isDebuggerConnected()
    }

    /**
     * This must stay declared above the init block. Property initializers and init blocks run in
     * source order, so moving it below would leave it unset when init reads it.
     */
    private val nativeEncryption: NativeEncryption = NativeEncryption()

    /**
     * API_ENDPOINT_BASE and DOMAIN are Base64-decoded, while SSL, SSL_DOM, isRooted and
     * EncryptionKeyExtras are copied as they are.
     */
    init {
        API_ENDPOINT_BASE = decodeBase64(nativeEncryption.apiEndpoint)
        DOMAIN = decodeBase64(nativeEncryption.baseDom)
        SSL = nativeEncryption.ssl
        SSL_DOM = nativeEncryption.sslDom
        isRooted = nativeEncryption.isDeviceRooted
        EncryptionKeyExtras = nativeEncryption.encryptionKeyExtras
        isNotFromPlayStore = StoreValidator.validateInstallation(context)
    }

    /**
     * Picks one of the three fragments with nextInt(3), so the header is a single token such as
     * "AppleWebKit/537.36" and not a full agent string.
     */
    private fun generateRandomUserAgent(): String {
        return arrayOf(
            "Mozilla/5.0",
            "AppleWebKit/537.36",
            "Chrome/91.0.4472.124"
        )[secureRandom.nextInt(3)]
    }

    /**
     * Turns 16 random bytes into 32 lowercase hex characters. The formatter treats a negative Byte
     * as unsigned, so byte -1 becomes "ff" and byte 10 becomes "0a".
     */
    private fun generateRequestId(): String {
        val bytes = ByteArray(16)
        secureRandom.nextBytes(bytes)
        val sb = StringBuilder()
        for (i in bytes.indices) {
            sb.append(String.format("%02x", bytes[i]))
        }
        return sb.toString()
    }

    // Adds identification headers that depend on the installation source
    private fun getSecurityInterceptor(): Interceptor {
        // header() replaces any existing value with the same name. The two branches differ only in
        // installation-source and app-version-code. isNotFromPlayStore is read each time a request
        // passes through, so a later change to it affects the next request without rebuilding the
        // client.
        return Interceptor { chain ->
            val originalRequest = chain.request()
            val newRequest: Request
            if (isNotFromPlayStore) {
                newRequest = originalRequest.newBuilder()
                    .header("User-Agent", generateRandomUserAgent())
                    .header("Accept", "*/*")
                    .header("Connection", "keep-alive")
                    .header("X-Request-ID", generateRequestId())
                    .header("X-AppPackageName", context.packageName)
                    .header("installation-source", "External")
                    .header("app-version-code", "25.5.0")
                    .header("installation-app", context.getString(R.string.app_name))
                    .build()
            } else {
                newRequest = originalRequest.newBuilder()
                    .header("User-Agent", generateRandomUserAgent())
                    .header("Accept", "*/*")
                    .header("Connection", "keep-alive")
                    .header("X-Request-ID", generateRequestId())
                    .header("X-AppPackageName", context.packageName)
                    .header("installation-source", "GooglePlay")
                    .header("app-version-code", 141.toString())
                    .header("installation-app", context.getString(R.string.app_name))
                    .build()
            }
            // Only the rewritten request goes on down the chain; the original is dropped.
            chain.proceed(newRequest)
        }
    }

    /**
     * Initializing the factory with a null KeyStore makes it use the system's default CA
     * certificates. The check requires exactly one trust manager, and it must be an
     * X509TrustManager. Any failure, the check included, is rethrown as an IllegalStateException
     * that wraps the cause.
     */
    private fun getSystemTrustManager(): X509TrustManager {
        try {
            val factory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            val trustManagers = factory.trustManagers
            check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                "Unexpected default trust managers:" + trustManagers.contentToString()
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            throw IllegalStateException("Failed to get system trust manager", e)
        }
    }

    /**
     * Declared inner so it can reach this instance's nativeEncryption.
     */
    inner class LoggingInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            // stopChecks runs only when chain.proceed returns; if the call throws, control leaves
            // before stopChecks is reached.
            nativeEncryption.startChecks()
            // Writes the body into a local Buffer and reads it as UTF-8. The text is not kept, and
            // the original request is sent unchanged.
            if (original.body != null) {
                val buffer = Buffer()
                original.body!!.writeTo(buffer)
                buffer.readUtf8()
            }
            val response = chain.proceed(original)
            nativeEncryption.stopChecks()
            return response
        }
    }

    /**
     * Reads the companion client, which every instance shares. It is null until some instance's
     * init() has run, and it stays null if creating the client failed.
     */
    val apiClient: OkHttpClient?
        get() = client

    //   PUBLIC MEMBER FUNCTION START HERE:
    fun init(): Boolean {
        client = createSecureClient()
        if (isDebuggerConnected()) {
            showDebuggerEnabledDialogue()
            Toast.makeText(context, "debugger enabled!", Toast.LENGTH_SHORT).show()
            return false
        }
        if (!networkIsConnected()) {
            showNoNetworkDialogue()
            return false
        }
        return true
    }

    /**
     * Returns true only when the connectivity service exists and its active network reports
     * connected. A missing service, no active network or any exception gives false.
     */
    fun networkIsConnected(): Boolean {
        try {
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (cm != null) {
                val netInfo = cm.activeNetworkInfo
                if (netInfo != null && netInfo.isConnected) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * The first callback does nothing. The second and third both dismiss the dialog and finish the
     * screen, but only when the context is an Activity; with any other Context the dialog just
     * closes.
     */
    fun showDebuggerEnabledDialogue() {
        val dialog = CustomDialogue(context)
        dialog.showDialogueWithPreset(CustomDialogue.DialoguePreset.DEBUGGER_DIALOGUE, {}, {
            dialog.dialog.dismiss()
            if (context is Activity) {
                (context as Activity).finish()
            }
        }, {
            dialog.dialog.dismiss()
            if (context is Activity) {
                (context as Activity).finish()
            }
        })
    }

    /**
     * Follows the same callback pattern as showDebuggerEnabledDialogue, using the no-internet
     * preset.
     */
    fun showNoNetworkDialogue() {
        val dialog = CustomDialogue(context)
        dialog.showDialogueWithPreset(CustomDialogue.DialoguePreset.NO_INTERNET_DIALOGUE, {}, {
            dialog.dialog.dismiss()
            if (context is Activity) {
                (context as Activity).finish()
            }
        }, {
            dialog.dialog.dismiss()
            if (context is Activity) {
                (context as Activity).finish()
            }
        })
    }

    /**
     * Everything here is static and shared across the process. Each list is cleared and refilled
     * in place by its process function, so code holding a reference to a list sees the new
     * contents.
     */
    companion object {
        /**
         * Stays empty until an ApiBuilder has been constructed.
         */
        @JvmField
        var API_ENDPOINT_BASE: String = ""

        @JvmField

        var SSL: String = ""

        @JvmField

        var DOMAIN: String? = ""
        @JvmField
        var SSL_DOM: String = ""
        @JvmField
        var client: OkHttpClient? = null
        /**
         * Kept as a string, like most numeric values in this class.
         */
        @JvmField
        var dayPremiumForRefer: String? = "7"
        @JvmField
        var openConnectInstances: ArrayList<OpenConnectInstance> = ArrayList<OpenConnectInstance>()
        @JvmField
        var openVpnInstances: ArrayList<OpenVpnInstance> = ArrayList<OpenVpnInstance>()
        @JvmField
        var v2rayInstances: ArrayList<V2rayInstance> = ArrayList<V2rayInstance>()
        @JvmField
        var customAdsInstances: ArrayList<CustomAdsInstance> = ArrayList<CustomAdsInstance>()
        @JvmField
        var googleBillingInstances: ArrayList<GoogleBillingInstance> =
            ArrayList<GoogleBillingInstance>()
        @JvmField
        var moreAppsInstances: ArrayList<MoreAppsInstance> = ArrayList<MoreAppsInstance>()
        @JvmField
        var notificationInstances: ArrayList<NotificationInstance> =
            ArrayList<NotificationInstance>()
        @JvmField
        var manualPaymentMethodInstances: ArrayList<ManualPaymentMethodsInstance> =
            ArrayList<ManualPaymentMethodsInstance>()
        @JvmField
        var manualPurchaseHistoryInstances: ArrayList<ManualPurchaseHistoryInstance> =
            ArrayList<ManualPurchaseHistoryInstance>()
        @JvmField
        var languagesInstances: ArrayList<LanguagesInstance> = ArrayList<LanguagesInstance>()
        @JvmField
        var EncryptionKeyExtras: String? = null
        /**
         * The KEY_USER_* values name user fields. processUser below reads its JSON using string
         * literals, not these constants, so renaming a constant does not change what it parses.
         */
        @JvmField
        var KEY_USER_COUNTRY: String = "country"
        @JvmField
        var KEY_USER_IP: String = "ip"
        @JvmField
        var KEY_USER_NAME: String = "name"
        @JvmField
        var KEY_USER_EMAIL: String = "email"
        @JvmField
        var KEY_USER_IS_PREMIUM: String = "is_premium"
        @JvmField
        var KEY_USER_IS_ROOTED: String = "is_rooted"
        @JvmField
        var KEY_USER_PREMIUM_BUY_TIME: String = "premium_buy_time"
        @JvmField
        var KEY_USER_PREMIUM_END_TIME: String = "premium_end_time"
        @JvmField
        var KEY_USER_IS_ADMIN_MAILED_PREMIUM: String = "is_admin_mailed_premium"
        @JvmField
        var KEY_USER_PAYMENT_METHOD: String = "payment_method"
        @JvmField
        var KEY_USER_REFERER: String = "referer"
        @JvmField
        var KEY_USER_REFER_CODE: String = "refer_code"
        @JvmField
        var KEY_USER_TOTAL_REFER: String = "total_refer"
        @JvmField
        var KEY_USER_LAST_REFER: String = "last_refer"
        @JvmField
        var KEY_USER_TOTAL_REFER_CLAIM: String = "total_refer_claim"
        @JvmField
        var KEY_USER_REGISTER_TIME: String = "register_time"
        @JvmField
        var KEY_USER_IS_BANNED: String = "is_banned"
        @JvmField
        var KEY_USER_BANNED_REASON: String = "banned_reason"
        @JvmField
        var KEY_USER_CRASH_REPORT: String = "crash_report"
        @JvmField
        var KEY_USER_LAST_CONNECTED_SERVER: String = "last_connected_server"
        @JvmField
        var KEY_USER_LAST_REVIEW: String = "last_review"
        @JvmField
        var KEY_USER_LAST_CONNECTION_DURATION: String = "last_connection_duration"
        @JvmField
        var KEY_USER_CITY: String = "city"
        /**
         * isRooted and isNotFromPlayStore are set by the constructor; the header interceptor reads
         * isNotFromPlayStore on each request.
         */
        @JvmField
        var isRooted: Boolean = false
        @JvmField
        var isNotFromPlayStore: Boolean = false
        /**
         * Expects a timestamp with milliseconds and a literal trailing Z, and outputs day, full
         * English month name and year. Because the Z is quoted, both formats use the device time
         * zone, so the calendar day is kept as written. Input without milliseconds throws
         * ParseException, which gives null.
         */
        @JvmStatic
        fun formatDate(inputDateString: String): String? {
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            val outputFormat: DateFormat = SimpleDateFormat("dd MMMM, yyyy", Locale.US)
            try {
                val inputDate = inputFormat.parse(inputDateString)
                return outputFormat.format(inputDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return null
        }

        @JvmStatic

        fun processAdmobAds(jsonObject: JSONObject, sharedPrefHelper: Helper) {
            try {
                sharedPrefHelper.putBannerAdId(jsonObject.getString("bannerId"))
                sharedPrefHelper.putInterstitialAdId(jsonObject.getString("interstitialId"))
                sharedPrefHelper.putRewardedAdId(jsonObject.getString("rewardedId"))

                sharedPrefHelper.putBannerAdStatus(jsonObject.getString("isBannerOn"))
                sharedPrefHelper.putInterstitialAdStatus(jsonObject.getString("isInterstitialOn"))
                sharedPrefHelper.putRewardedAdStatus(jsonObject.getString("isRewardedOn"))
                sharedPrefHelper.putNativeAdStatus(jsonObject.getString("isAppOpenOn"))
                sharedPrefHelper.putNativeAdId(jsonObject.getString("appOpenId"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic

        fun processAppNotifications(jsonArray: JSONArray) {
            notificationInstances.clear()
            try {
                for (i in 0..<jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)

                    notificationInstances.add(
                        NotificationInstance(
                            jsonObject.getString("title"),
                            jsonObject.getString("message"),
                            jsonObject.getString("redirect_link")
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic

        fun processAppUpdate(jsonObject: JSONObject, sharedPrefHelper: Helper) {
            try {
                sharedPrefHelper.setUpdateAlertTitle(jsonObject.getString("title"))
                sharedPrefHelper.setUpdateAlertMessage(jsonObject.getString("description"))
                sharedPrefHelper.setUpdateYesButton(jsonObject.getString("yes_button_text"))
                sharedPrefHelper.setUpdateNoButton(jsonObject.getString("no_button_text"))
                sharedPrefHelper.setUpdateNewVC(jsonObject.getString("new_version_code"))
                sharedPrefHelper.setUpdateForceUpdate(jsonObject.getBoolean("isForceUpdate"))
                sharedPrefHelper.setUpdateChannel(jsonObject.getString("installation_source"))
                sharedPrefHelper.setUpdateApkLink(jsonObject.getString("update_url"))
                sharedPrefHelper.setUpdateMaintenance(jsonObject.getBoolean("isMaintenanceMode"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic

        fun processCustomAds(jsonArray: JSONArray, context: Context?) {
            customAdsInstances.clear()
            try {
                for (i in 0..<jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val instance = CustomAdsInstance(
                        jsonObject.getString("_id"),
                        jsonObject.getString("title"),
                        jsonObject.getString("image_link"),
                        jsonObject.getString("description")
                    )
                    Glide.with(context!!)
                        .asBitmap()
                        .load(instance.image_link)
                        .into(object : SimpleTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                instance.setPreloadedImage(resource)
                            }
                        })
                    customAdsInstances.add(instance)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic

        fun processGoogleBilling(jsonArray: JSONArray) {
            googleBillingInstances.clear()
            try {
                for (i in 0..<jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)

                    googleBillingInstances.add(
                        GoogleBillingInstance(
                            jsonObject.getString("name"),
                            jsonObject.getString("description"),
                            jsonObject.getString("price"),
                            jsonObject.getString("duration"),
                            jsonObject.getString("sku"),
                            jsonObject.getString("day_count"),
                            jsonObject.getString("usd"),
                            jsonObject.getString("usdind"),
                            jsonObject.getString("usdbd")
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic

        fun processLanguages(jsonArray: JSONArray) {
            languagesInstances.clear()
            try {
                for (i in 0..<jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)

                    languagesInstances.add(
                        LanguagesInstance(
                            jsonObject.getString("_id"),
                            jsonObject.getString("title"),
                            jsonObject.getString("flagCode"),
                            jsonObject.getString("note"),
                            jsonObject.getString("json")
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic

        fun processManualPaymentHistory(jsonArray: JSONArray) {
            manualPurchaseHistoryInstances.clear()
            try {
                for (i in 0..<jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)

                    manualPurchaseHistoryInstances.add(
                        ManualPurchaseHistoryInstance(
                            jsonObject.getString("method_name"),
                            jsonObject.getString("method_credential"),
                            jsonObject.getString("transaction_id"),
                            jsonObject.getString("sender_credential"),
                            jsonObject.getString("device_id"),
                            jsonObject.getString("status"),
                            jsonObject.getString("message")
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic

        fun processManualPaymentMethods(jsonArray: JSONArray) {
            manualPaymentMethodInstances.clear()
            try {
                for (i in 0..<jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)

                    manualPaymentMethodInstances.add(
                        ManualPaymentMethodsInstance(
                            jsonObject.getString("_id"),
                            jsonObject.getString("method_name"),
                            jsonObject.getString("img_link"),
                            jsonObject.getString("credential"),
                            jsonObject.getString("instruction")
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic

        fun processMoreApps(jsonArray: JSONArray) {
            moreAppsInstances.clear()
            try {
                for (i in 0..<jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)

                    moreAppsInstances.add(
                        MoreAppsInstance(
                            jsonObject.getString("title"),
                            jsonObject.getString("description"),
                            jsonObject.getString("link"),
                            jsonObject.getString("image_link")
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic

        fun processOpenConnectServers(servers: JSONArray, key: String?) {
            openConnectInstances.clear()
            try {
                for (i in 0..<servers.length()) {
                    try {
                        val serverItem = servers.getJSONObject(i)

                        openConnectInstances.add(
                            OpenConnectInstance(
                                serverItem.getString("_id"),
                                serverItem.getString("name"),
                                serverItem.getString("location"),
                                serverItem.getString("flag"),
                                serverItem.getString("mode"),
                                EncryptionUtility.decryptServerConfig(
                                    serverItem.getString("ip_port"),
                                    key!!
                                ),
                                EncryptionUtility.decryptServerConfig(
                                    serverItem.getString("username"),
                                    key
                                ),
                                EncryptionUtility.decryptServerConfig(
                                    serverItem.getString("password"),
                                    key
                                ),
                                serverItem.getString("ping_min"),
                                serverItem.getString("ping_max")
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic

        fun processOpenVpnServers(servers: JSONArray, key: String?) {
            openVpnInstances.clear()
            try {
                for (i in 0..<servers.length()) {
                    try {
                        val serverItem = servers.getJSONObject(i)

                        openVpnInstances.add(
                            OpenVpnInstance(
                                serverItem.getString("_id"),
                                serverItem.getString("name"),
                                serverItem.getString("location"),
                                serverItem.getString("flag"),
                                serverItem.getString("mode"),
                                EncryptionUtility.decryptServerConfig(
                                    serverItem.getString("udp_config"),
                                    key!!
                                ),
                                EncryptionUtility.decryptServerConfig(
                                    serverItem.getString("tcp_config"),
                                    key
                                ),
                                serverItem.getString("username"),
                                serverItem.getString("password"),
                                serverItem.getString("ping_min"),
                                serverItem.getString("ping_max")
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic

        fun processSettings(jsonObject: JSONObject) {
            try {
                val razorpaySettings = jsonObject.getJSONObject("razorpay")
                val bkashSettings = jsonObject.getJSONObject("bkash")

                val razorpayStatus = razorpaySettings.getBoolean("status")
                val apiKey = razorpaySettings.getString("apiKey")
                val apiSecret = razorpaySettings.getString("apiSecret")
                ConfigRazorPay.RAZOR_PAY_STATUS = razorpayStatus
                ConfigRazorPay.API_KEY = apiKey
                ConfigRazorPay.SECRET_KEY = apiSecret

                val bkashStatus = bkashSettings.getBoolean("status")
                val bkashAppKey = bkashSettings.getString("sandboxAppKey")
                val bkashAppSecret = bkashSettings.getString("sandboxAppSecret")
                val bkashUsername = bkashSettings.getString("sandboxAppUsername")
                val bkashPassword = bkashSettings.getString("sandboxAppPassword")
                Constants.bkashSandboxAppKey = bkashAppKey
                Constants.bkashSandboxAppSecret = bkashAppSecret
                Constants.bkashSandboxUsername = bkashUsername
                Constants.bkashSandboxPassword = bkashPassword
                Constants.BKASH_STATUS = bkashStatus
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic

        fun processUser(jsonObject: JSONObject, sharedPrefHelper: Helper): Boolean {
            try {
                sharedPrefHelper.setEmail(jsonObject.getString("email"))
                sharedPrefHelper.setName(jsonObject.getString("name"))
                sharedPrefHelper.setISBanned(jsonObject.getBoolean("is_banned"))
                sharedPrefHelper.setBannedReason(jsonObject.getString("banned_reason"))
                sharedPrefHelper.setIsPremium(jsonObject.getBoolean("is_premium"))
                sharedPrefHelper.setPremiumBuyTime(jsonObject.getString("premium_buy_time"))
                sharedPrefHelper.setPremiumEndTime(jsonObject.getString("premium_end_time"))
                // This first write is always replaced by the branch below. For example "GPA.3372"
                // becomes "GooglePlay" and "BkashAutomated-x" becomes "Bkash"; any other value is
                // stored unchanged.
                sharedPrefHelper.setPaymentMethod(jsonObject.getString("payment_method"))
                if (jsonObject.getString("payment_method").startsWith("GPA")) {
                    sharedPrefHelper.setPaymentMethod("GooglePlay")
                } else if (jsonObject.getString("payment_method").startsWith("BkashAutomated")) {
                    sharedPrefHelper.setPaymentMethod("Bkash")
                } else if (jsonObject.getString("payment_method").startsWith("Razorpay")) {
                    sharedPrefHelper.setPaymentMethod("Razorpay")
                } else {
                    sharedPrefHelper.setPaymentMethod(jsonObject.getString("payment_method"))
                }
                sharedPrefHelper.setReferer(jsonObject.getString("referer"))
                sharedPrefHelper.setReferCode(jsonObject.getString("refer_code"))
                sharedPrefHelper.setTotalRefer(jsonObject.getString("total_refer"))
                sharedPrefHelper.setLastRefer(jsonObject.getString("last_refer"))
                sharedPrefHelper.setTotalReferClaim(jsonObject.getString("total_refer_claim"))
                // Keeps the text before the first "T", which is the date part of an ISO timestamp;
                // a value with no T is stored whole.
                sharedPrefHelper.setRegisterTime(jsonObject.getString("createdAt").split("T")[0])
                sharedPrefHelper.setLastConnectedServer(
                    jsonObject.getString(
                        "last_connected_server"
                    )
                )
                sharedPrefHelper.setCrashReport(jsonObject.getString("crash_report"))
                sharedPrefHelper.setLastReview(jsonObject.getString("last_review"))
                sharedPrefHelper.setIsRooted(jsonObject.getString("is_rooted"))
                sharedPrefHelper.setConnectionDuration(
                    jsonObject.getString(
                        "last_connection_duration"
                    )
                )
                return true
            } catch (e: Exception) {
                return false
            }
        }

        @JvmStatic

        fun processV2rayServers(servers: JSONArray, key: String?) {
            val regularServers: MutableList<V2rayInstance> = ArrayList<V2rayInstance>()
            val premiumServers: MutableList<V2rayInstance> = ArrayList<V2rayInstance>()
            try {
                for (i in 0..<servers.length()) {
                    val serverItem = servers.getJSONObject(i)
                    val configs = arrayOfNulls<String>(5)
                    // The minute is read separately for each server. All five config keys must
                    // exist even though only one is used; for example, minute 37 gives 37 % 5 = 2,
                    // which selects config3.
                    val minute = Calendar.getInstance()
                        .get(Calendar.MINUTE)
                    configs[0] = serverItem.getString("config1")
                    configs[1] = serverItem.getString("config2")
                    configs[2] = serverItem.getString("config3")
                    configs[3] = serverItem.getString("config4")
                    configs[4] = serverItem.getString("config5")
                    val config = configs[minute % 5]

                    val v2rayInstance = V2rayInstance(
                        serverItem.getString("_id"),
                        serverItem.getString("name"),
                        serverItem.getString("location"),
                        serverItem.getString("flag"),
                        serverItem.getString("mode"),
                        EncryptionUtility.decryptServerConfig(config!!, key!!),
                        serverItem.getString("category"),
                        serverItem.getString("ping_min"),
                        serverItem.getString("ping_max")
                    )

                    // Category "A" goes to the regular list and "B" to the premium list; any other
                    // category is dropped.
                    if ("A" == v2rayInstance.category) {
                        regularServers.add(v2rayInstance)
                    } else if ("B" == v2rayInstance.category) {
                        premiumServers.add(v2rayInstance)
                    }
                }

                // Only the regular servers are shuffled. They come first in the final list,
                // followed by the premium servers in the order the server sent them.
                Collections.shuffle(regularServers)
                val combinedList: MutableList<V2rayInstance> = ArrayList<V2rayInstance>(regularServers)
                combinedList.addAll(premiumServers)
                v2rayInstances.clear()
                v2rayInstances.addAll(combinedList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
