/*
 * Splash screen that applies the saved theme and language, checks for an active VPN that the app
 * did not start, and then runs a chain of server requests before opening MainActivity. When such a
 * VPN is found, a warning dialog that cannot be cancelled holds the flow until onActivityResult
 * reports RESULT_OK; otherwise vpnReady is set true at once. The observer on vpnReady calls
 * FlagClickListener, which sends the OneSignal and general-settings requests and observes four
 * ExploreViewModel LiveData results. General settings lead to checkAuthenticate for logged-in
 * users or straight to advertisements. A successful ads response or a premium authentication
 * starts MainActivity, and every result is written to the shared preferences that onCreate sets up
 * in PreferenceHolder.
 */
package com.evlavia.internetaccess

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData

import com.evlavia.internetaccess.base.LocalizedActivity as BaseActivity
import com.evlavia.internetaccess.databinding.ActivitySplashScreenBinding
import com.evlavia.internetaccess.databinding.PopupNoInternetBinding

import com.airbnb.lottie.LottieAnimationView
import com.evlavia.internetaccess.data.factory.ViewModelFactory
import com.evlavia.internetaccess.data.model.ResponseCheckAuthenticate
import com.evlavia.internetaccess.data.model.ads.ResponseAds
import com.evlavia.internetaccess.data.model.generalSettings.ResponseGeneralSettings
import com.evlavia.internetaccess.data.model.oneSignal.ResponseOneSignal
import com.evlavia.internetaccess.data.network.Resource
import com.evlavia.internetaccess.data.repository.ExploreRepository
import com.evlavia.internetaccess.data.services.OurVpnService
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel

import de.blinkt.openvpn.core.OpenVPNService

import androidx.appcompat.app.AlertDialog.Builder as AppDialogBuilder

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

import com.evlavia.internetaccess.utils.PreferenceHolder
import com.evlavia.internetaccess.utils.SessionHolder
import com.evlavia.internetaccess.utils.ViewAnimator

import androidx.viewbinding.ViewBindings as ViewFinder

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : BaseActivity() {

    /**
     * Assigned in onCreate from views looked up by id, and it must be set before
     * setContentView(binding.root) runs.
     */
    lateinit var binding: ActivitySplashScreenBinding
    /**
     * Created lazily on first access through ViewModelFactory, with an ExploreRepository built
     * from this activity; its first use is in FlagClickListener.
     */
    val viewModel by viewModels<ExploreViewModel> { ViewModelFactory(ExploreRepository(this)) }
    /**
     * Assigned only when the VPN warning dialog is shown in onCreate; onActivityResult dismisses
     * it.
     */
    lateinit var dialog: AlertDialog
    /**
     * Gate for the request chain: it starts false, and the observer registered at the end of
     * onCreate calls FlagClickListener each time a true value is delivered.
     */
    val vpnReady = MutableLiveData(false)
    private val isVpnActiveFlow = callbackFlow<Boolean> {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm == null) {
            close(IllegalStateException("connectivity manager is null"))
            Log.d("SplashScreenActivity",": connectivity Null")
            return@callbackFlow
        }
        val req = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .build()
        val cb = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.d("SplashScreenActivity",": connectivity available")
                trySend(true)
            }

            override fun onLost(network: Network) {
                Log.d("SplashScreenActivity", "onLost: connectivity lost")
                trySend(false)
            }
        }
        cm.registerNetworkCallback(req, cb)
        awaitClose { cm.unregisterNetworkCallback(cb) }
    }
    /**
     * A RESULT_OK result closes the warning dialog and sets vpnReady to true, which resumes
     * startup through the observer from onCreate; any other result code leaves the dialog open.
     */
    @Deprecated("Deprecated in Java", ReplaceWith("super.onActivityResult(requestCode, resultCode, data)", "androidx.appcompat.app.AppCompatActivity"))
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            dialog.dismiss()
            vpnReady.value = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each required view is looked up in turn, and missingId moves to the next id before each
        // lookup, so the exception names the first view not found; for example, a layout without
        // logo throws with the resource name of R.id.logo.
        binding = run {
            val view = layoutInflater.inflate(R.layout.activity_splash_screen, null, false)
            var missingId = R.id.animationView
            val animationView = ViewFinder.findChildViewById(view, R.id.animationView) as LottieAnimationView?
            if (animationView != null) {
                missingId = R.id.logo
                val logo = ViewFinder.findChildViewById(view, R.id.logo) as ImageView?
                if (logo != null) {
                    missingId = R.id.textLoading
                    val textLoading = ViewFinder.findChildViewById(view, R.id.textLoading) as TextView?
                    if (textLoading != null) {
                        return@run ActivitySplashScreenBinding(view as ConstraintLayout, animationView, logo, textLoading)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The preferences object is created once and then reused, and every later read in this
        // class uses the non-null assertion, so this step must run before them.
        if (PreferenceHolder.preferences == null) PreferenceHolder.preferences =
            getSharedPreferences("com.evlavia.internetaccess", MODE_PRIVATE)

        // When is_light has never been saved, the default true selects light mode; only a stored
        // false switches to night mode.
        if (PreferenceHolder.preferences!!.getBoolean("is_light", true)) AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_NO
        )
        else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        setContentView(binding.root)
        // Falls back to en both when the key is missing and when getString returns null.
        val selectedLanguage = PreferenceHolder.preferences!!.getString("language", "en")
        setLanguage(selectedLanguage ?: "en")

            // Reads the capabilities of the current default network; with no active network, caps
            // is null and vpnActive becomes false.
            val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: Network? = cm.activeNetwork
            val caps = cm.getNetworkCapabilities(activeNetwork)
            val vpnActive = caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
        Log.d("SplashScreenActivity", "onCreate: vpn availabe? =" + vpnActive)

        Log.d("SplashScreenActivity", "onCreate: open vpn availabe " +(OpenVPNService.getStatus().isEmpty()))
        Log.d("SplashScreenActivity", "onCreate: wireGuard " +(OurVpnService.vpnStart))
        // Another VPN is running that is neither our OpenVPN nor our WireGuard connection
       if (OpenVPNService.getStatus().isEmpty() && !OurVpnService.vpnStart && vpnActive ){
                // Because the dialog ignores back presses and outside touches, startup waits until
                // the user picks Disconnect or Exit, each handled by a listener that is given this
                // activity.
                val alertDialogBuilder = AppDialogBuilder(this)
                val ut =   getString(R.string.app_warn) + " "
                alertDialogBuilder.setMessage(ut)
                alertDialogBuilder.setCancelable(false)
                alertDialogBuilder.setTitle(getString(R.string.app_warning) + " ")
                alertDialogBuilder.setPositiveButton("Disconnect", DisconnectClickListener(this))
                alertDialogBuilder.setNegativeButton("Exit", ExitClickListener(this))
                // The shown dialog is kept so that onActivityResult can dismiss it.
                dialog = alertDialogBuilder.show()
                       }else vpnReady.value = true

        // LiveData delivers the current value once the activity is started: in the path without a
        // warning, vpnReady is already true, so FlagClickListener runs right after start, while
        // the initial false does nothing.
        vpnReady.observe(this) { ready -> if (ready) FlagClickListener() }
    }
    /**
     * Starts the OneSignal and general-settings requests, then registers observers on all four
     * response LiveData objects; each observer ignores results while the activity is below
     * STARTED, and only the general-settings result drives the rest of the chain.
     */
    fun FlagClickListener() {
        viewModel.oneSignal()
        viewModel.generalSettings()
        viewModel.oneSignalResponse.observe(this) { resource ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                if (resource is Resource.Error) {
                    val message = resource.message
                    if (message != null) {
                        Log.d("SplashScreenActivity", "handleResponse OneSignal: $message")
                    }
                } else if (resource is Resource.Success) {
                    // The OneSignal result only updates preferences and never advances the chain.
                    val response = resource.data as ResponseOneSignal?
                    val oneSignalData = response?.data
                    if (oneSignalData != null) {
                        // Uses the appId of the first entry; a missing list, an empty list or a
                        // null appId stores an empty string under one_signal.
                        val appId = oneSignalData.data?.firstOrNull()?.appId ?: ""
                        val editor = PreferenceHolder.preferences!!.edit()
                        editor.putString("one_signal", appId)
                        editor.apply()
                    }
                }
            }
        }
        viewModel.generalSettingsResponse.observe(this) { resource ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                if (resource is Resource.Error) {
                    val message = resource.message
                    if (message != null) {
                        // The no-internet case is recognised only by this message text; any other
                        // error is shown as a message, and the chain stops there because no
                        // further request is made.
                        if (message.contains("You don't have internet connection.")) {
                            run popup@{
                                // The popup binding is built with the same lookup pattern as in
                                // onCreate, so a missing view throws with its id.
                                val view = layoutInflater.inflate(R.layout.popup_no_internet, null, false)
                                var missingId = R.id.btnExit
                                val btnExit = ViewFinder.findChildViewById(view, R.id.btnExit) as AppCompatButton?
                                if (btnExit != null) {
                                    missingId = R.id.btnRetry
                                    val btnRetry = ViewFinder.findChildViewById(view, R.id.btnRetry) as AppCompatButton?
                                    if (btnRetry != null) {
                                        missingId = R.id.icon
                                        val icon = ViewFinder.findChildViewById(view, R.id.icon) as ImageView?
                                        if (icon != null) {
                                            missingId = R.id.text
                                            val text = ViewFinder.findChildViewById(view, R.id.text) as TextView?
                                            if (text != null) {
                                                val root = view as RelativeLayout
                                                val popupBinding = PopupNoInternetBinding(root, btnExit, btnRetry, icon, text)
                                                val noInternetDialog = Dialog(this@SplashScreenActivity)
                                                noInternetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                noInternetDialog.setContentView(root)
                                                noInternetDialog.setCanceledOnTouchOutside(false)
                                                noInternetDialog.setCancelable(false)
                                                noInternetDialog.show()
                                                (popupBinding.btnExit as AppCompatButton).setOnClickListener { finish() }
                                                (popupBinding.btnRetry as AppCompatButton).setOnClickListener {
                                                    // Retry dismisses the popup and repeats only the
                                                    // general-settings request; its new result comes
                                                    // back to this same observer.
                                                    noInternetDialog.dismiss()
                                                    viewModel.generalSettings()
                                                }
                                                // Leaves the popup block, so the exception below
                                                // runs only when a view was not found.
                                                return@popup
                                            }
                                        }
                                    }
                                }
                                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                            }
                        } else {
                            ViewAnimator.showMessage(this@SplashScreenActivity, message)
                        }
                        Log.d("SplashScreenActivity", "handleResponse general: $message")
                    }
                } else if (resource is Resource.Success) {
                    val response = resource.data as ResponseGeneralSettings?
                    val settingsList = response?.data?.data
                    if (settingsList != null) {
                        // Only the first settings entry is used.
                        val settings = settingsList[0]
                        if (settings != null) {
                            val playStoreLink = settings.playStoreLink
                            // play_store is overwritten only when the server sends a link, so a
                            // previously stored link survives a null.
                            if (playStoreLink != null) {
                                val editor = PreferenceHolder.preferences!!.edit()
                                editor.putString("play_store", playStoreLink)
                                editor.apply()
                            }
                            // Any value other than the string 0, null included, shows the
                            // maintenance dialog; its callback finishes the activity, so no
                            // further request is made.
                            if (settings.underMaintenance != "0")
                                SessionHolder.showMessageDialog(
                                    this,
                                    layoutInflater,
                                    getString(R.string.under_maintenance_message),
                                    false,
                                    false
                                ) { finish() }
                            else if (PreferenceHolder.preferences!!.getBoolean("is_login", false)) {
                                // Logged-in users are authenticated again first, while everyone
                                // else goes straight to the ads request.
                                viewModel.checkAuthenticate()
                            } else {
                                viewModel.advertisements()
                            }
                        }
                    }
                }
            }
        }
        viewModel.checkAuthenticateResponse.observe(this) { resource ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                if (resource is Resource.Error) {
                    val message = resource.message
                    // Only an "Unauthenticated" error clears the session and continues to ads.
                    // Other errors show their message and continue to ads with the session kept.
                    if (message != null && message.contains("Unauthenticated")) {
                        val loginEditor = PreferenceHolder.preferences!!.edit()
                        loginEditor.putBoolean("is_login", false)
                        loginEditor.apply()
                        val tokenEditor = PreferenceHolder.preferences!!.edit()
                        // A null value removes token_key from the preferences.
                        tokenEditor.putString("token_key", null)
                        tokenEditor.apply()
                        ViewAnimator.showMessage(this@SplashScreenActivity, "Session expired")
                        viewModel.advertisements()
                    } else {
                        if (message != null) ViewAnimator.showMessage(this@SplashScreenActivity, message)
                        viewModel.advertisements()
                    }
                } else if (resource is Resource.Success) {
                    val response = resource.data as ResponseCheckAuthenticate?
                    val authData = response?.data
                    if (authData != null) {
                        // The returned token is stored and the login flag set again only when the
                        // server sets refresh; otherwise the stored token is kept.
                        if (authData.refresh == true) {
                            val tokenEditor = PreferenceHolder.preferences!!.edit()
                            tokenEditor.putString("token_key", authData.token)
                            tokenEditor.apply()
                            val loginEditor = PreferenceHolder.preferences!!.edit()
                            loginEditor.putBoolean("is_login", true)
                            loginEditor.apply()
                        }
                        // Premium users skip the ads request and open MainActivity directly.
                        if (SessionHolder.isPremium()) {
                            Log.d("SplashScreenActivity", "Open App From Check Auth")
                            startActivity(Intent(this@SplashScreenActivity, MainActivity::class.java))
                            finish()
                        } else {
                            viewModel.advertisements()
                        }
                    }
                }
            }
        }
        viewModel.advertisementsResponse.observe(this) { resource ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                if (resource is Resource.Error) {
                    val message = resource.message
                    if (message != null) {
                        // An ads error only shows its message, so MainActivity opens only from a
                        // successful ads response or from the premium branch above.
                        ViewAnimator.showMessage(this@SplashScreenActivity, message)
                    }
                } else if (resource is Resource.Success) {
                    val response = resource.data as ResponseAds?
                    val attributes = response?.data?.attributes
                    // When attributes are present, each ad id is stored as sent; otherwise every
                    // ad key, open_app included, is overwritten with an empty string so ids from
                    // an earlier launch do not carry over.
                    val openAdId = if (attributes != null) {
                        PreferenceHolder.putString("banner_id", attributes.bannerId)
                        PreferenceHolder.putString("interstitial_id", attributes.interstitialId)
                        PreferenceHolder.putString("reward", attributes.rewardId)
                        PreferenceHolder.putString("native", attributes.nativeId)
                        attributes.openAdId
                    } else {
                        PreferenceHolder.putString("banner_id", "")
                        PreferenceHolder.putString("interstitial_id", "")
                        PreferenceHolder.putString("reward", "")
                        PreferenceHolder.putString("native", "")
                        ""
                    }
                    PreferenceHolder.putString("open_app", openAdId)
                    Log.d("SplashScreenActivity", "Open App From Ads")
                    // Calling finish removes the splash screen from the back stack, so pressing
                    // back in MainActivity does not return here.
                    startActivity(Intent(this@SplashScreenActivity, MainActivity::class.java))
                    finish()
                }
            }
        }

    }
}
