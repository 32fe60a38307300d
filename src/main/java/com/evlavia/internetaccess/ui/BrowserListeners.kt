package com.evlavia.internetaccess.ui

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

/** Shows the address of the page that loads, with the progress bar until it is done. */
class WebViewClientImpl(private val fragment: PrivateBrowserFragment) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        fragment.binding?.run {
            progressBar.visibility = View.VISIBLE
            searchEt.setText(url)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        fragment.binding?.progressBar?.visibility = View.GONE
    }
}

/** Moves the progress bar as the page loads. */
class WebChromeClientImpl(private val fragment: PrivateBrowserFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        fragment.binding?.progressBar?.progress = newProgress
    }
}

/** Back goes to the previous page while there is one, else leaves the browser. */
class BackPressedCallback(private val fragment: PrivateBrowserFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        val webView = fragment.binding?.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            callback.isEnabled = false
            fragment.findNavController().popBackStack()
        }
    }
}
