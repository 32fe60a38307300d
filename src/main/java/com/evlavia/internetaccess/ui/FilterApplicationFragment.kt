/*
 * Shows a screen for filtering applications that loads its list in a coroutine while a progress
 * bar is visible. onCreateView checks that each required child view exists and builds the binding
 * by hand. onViewCreated sets the toolbar and registers a back-press callback tied to the view
 * lifecycle. It hides the main UI, shows the progress bar and launches AppsLoader on the main
 * dispatcher, passing the fragment in. onDestroyView reverses the UI change and drops the binding.
 */
package com.evlavia.internetaccess.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.evlavia.internetaccess.MainActivity
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.databinding.FragmentFilterApplicationBinding
import com.evlavia.internetaccess.databinding.LayoutToolbarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilterApplicationFragment : Fragment() {
    /**
     * Starts empty, and this class's own methods never write it; it is public along with
     * allAppsEnabled.
     */
    val packageNames = ArrayList<String>()
    var allAppsEnabled = false
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    var binding: FragmentFilterApplicationBinding? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).setMainUiVisible(true)
        // Releases the view references; any binding!! after this throws.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_filter_application, container, false)
        // Fails with the resource name of the first required child view the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val btnDisableAll = ViewBindings.findChildViewById<TextView>(view, R.id.btnDisableAll)
            ?: missingView(R.id.btnDisableAll)
        val btnEnableAll = ViewBindings.findChildViewById<TextView>(view, R.id.btnEnableAll)
            ?: missingView(R.id.btnEnableAll)
        val layoutToolbar = ViewBindings.findChildViewById<View>(view, R.id.layoutToolbar)
            ?: missingView(R.id.layoutToolbar)
        val toolbarBinding = LayoutToolbarBinding.bind(layoutToolbar)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            ?: missingView(R.id.progressBar)
        val recyclerApp = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerApp)
            ?: missingView(R.id.recyclerApp)
        val textActiveAppsCount = ViewBindings.findChildViewById<TextView>(view, R.id.textActiveAppsCount)
            ?: missingView(R.id.textActiveAppsCount)
        val textTotalAppsCount = ViewBindings.findChildViewById<TextView>(view, R.id.textTotalAppsCount)
            ?: missingView(R.id.textTotalAppsCount)

        // Assumes the layout root is a LinearLayout; any other root type throws
        // ClassCastException.
        val root = view as LinearLayout
        binding = FragmentFilterApplicationBinding(
            root, btnDisableAll, btnEnableAll, toolbarBinding, progressBar, recyclerApp,
            textActiveAppsCount, textTotalAppsCount
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.layoutToolbar.toolbarTitle.text=getString(R.string.filter_application)

        val dispatcher = requireActivity().onBackPressedDispatcher
        // The callback is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed. While enabled, it is the newest callback and handles back presses before
        // earlier ones.
        dispatcher.addCallback(viewLifecycleOwner, onBackPressed = BackPressedCallback2(act = this@FilterApplicationFragment))
        binding!!.layoutToolbar.toolbarButton.setOnClickListener {
            // The toolbar button goes through the dispatcher, so it reaches the same callback as
            // the system back gesture.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        (activity as MainActivity).setMainUiVisible(false)

        // Made visible before loading starts so that something shows during the load.
        binding!!.progressBar.visibility = View.VISIBLE

        // Runs on the main thread, so the loader may touch views directly. The scope is created
        // here and is not tied to the fragment lifecycle.
        CoroutineScope(Dispatchers.Main).launch(block = AppsLoader(act = this@FilterApplicationFragment))
    }
}
