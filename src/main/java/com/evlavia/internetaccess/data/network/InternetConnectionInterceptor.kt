/*
 * Blocks outgoing HTTP calls when the device has no usable network, before the request reaches the
 * server. On every request the interceptor asks the system ConnectivityManager about the active
 * network and its transports. If none fits, it throws ApiExceptionNoInternet; otherwise the chain
 * continues unchanged.
 */
package com.evlavia.internetaccess.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import okhttp3.Interceptor
import okhttp3.Response

class InternetConnectionInterceptor(context: Context) : Interceptor {

    /**
     * Kept so that each call can look up the connectivity service on demand.
     */
    val context: Context = context


    private fun isInternetAvailable(): Boolean
    {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // With no active network, or no capabilities reported for it, there is nothing to test, so
        // the device counts as offline.
        val currentNetwork = connectivityManager.activeNetwork?:return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(currentNetwork)?: return false
        // Only the transport type is checked: Wi-Fi, cellular or Ethernet each count as available,
        // and any other transport counts as offline.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        // Without connectivity, fail early with a custom exception.
        if (!isInternetAvailable()) {
            // The exception is thrown inside the OkHttp chain, so it reaches whoever executed the
            // call and no request is sent.
            throw ApiExceptionNoInternet("You don't have internet connection.")
        }

        return chain.proceed(chain.request())
    }

}
