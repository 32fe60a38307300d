package com.evlavia.internetaccess.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.evlavia.internetaccess.MainActivity
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.databinding.PrivateBrowserBinding
import com.evlavia.internetaccess.utils.PreferenceHolder

/**
 * Private browser screen: an in-app WebView with minimal browsing UI.
 *
 * Features:
 * - Navigation bar (back, search bar)
 * - Progress indication for page loads
 * - Enables/disables force-dark based on app theme (Q+)
 * - Takes over the system back button while the screen is shown
 *
 * Notes:
 * - The activity's controls are hidden while this screen is open and shown again when it closes.
 */
class PrivateBrowserFragment : Fragment() {


    /**
     * Holds views only between onCreateView and onDestroyView.
     */
    var binding: PrivateBrowserBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_private_browser, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnBack = requireChild<MaterialCardView>(R.id.btnBack)
        val progressBar = requireChild<ProgressBar>(R.id.progressBar)
        val searchEt = requireChild<EditText>(R.id.searchEt)
        val webView = requireChild<WebView>(R.id.webView)

        // Assumes fragment_private_browser has a LinearLayout root; otherwise ClassCastException.
        binding = PrivateBrowserBinding(view as LinearLayout, btnBack, progressBar, searchEt, webView)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).setControlsVisible(true)
        // WebView holds native resources, so it is destroyed before the binding reference is
        // dropped.
        binding!!.webView.destroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {

            (activity as MainActivity).setControlsVisible(false)

            // Back button -> go back one fragment in NavHost
            backButton.setOnClickListener {
                // Pops this screen off the NavHost back stack; onDestroyView then restores the
                // activity's controls.
                findNavController().popBackStack()
            }

            // Search/URL field -> load URL on "Enter" key
            searchEt.setOnEditorActionListener{ _, i, _ ->
                searchEt.run {
                    if(i == EditorInfo.IME_ACTION_GO || i == EditorInfo.IME_NULL) {
                        webView.loadUrl(text.toString())
                        true
                    } else {
                        false
                    }
                }
            }

            // For Android 10+ (Q), allow force-dark when app theme is dark
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // A missing "is_light" defaults to true, so force-dark stays off unless the dark
                // theme was chosen; throws if preferences is not set.
                webView.isForceDarkAllowed = PreferenceHolder.preferences!!.getBoolean("is_light", true).not()
            }

            // Load a search engine homepage initially
            webView.loadUrl("https://duckduckgo.com/")
            searchEt.setText("https://duckduckgo.com/")   // mirror in URL field

            // Enable JS and storage, allow multiple windows (if needed by pages)
            webView.settings.javaScriptEnabled = true
            // With multiple windows on, new-window requests go to the chrome client's
            // onCreateWindow instead of loading in this view.
            webView.settings.setSupportMultipleWindows(true)
            webView.settings.domStorageEnabled = true

            // Attach the screen's own web clients
            webView.webViewClient = WebViewClientImpl(this@PrivateBrowserFragment)
            // Both clients get the fragment so callbacks can reach its views.
            webView.webChromeClient = WebChromeClientImpl(this@PrivateBrowserFragment)

            // Intercept system back while this screen's view is alive
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                onBackPressed = BackPressedCallback(this@PrivateBrowserFragment))
        }
    }

}
