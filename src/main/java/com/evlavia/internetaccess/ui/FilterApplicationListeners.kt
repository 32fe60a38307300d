/*
 * Fills the app filter screen with the launchable apps on the device, each with a switch. The app
 * list is read on the IO dispatcher and built on the caller's context. The fragment's packageNames
 * is the excluded set: it is loaded from the NOT_ALLOWED_APPS preference, changed by each switch
 * and by the two all buttons, and written back with the counts after every change. The back
 * callback disables itself and then navigates up.
 */
package com.evlavia.internetaccess.ui

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlavia.internetaccess.R
import com.evlavia.internetaccess.data.adapters.AdapterFilterApplication
import com.evlavia.internetaccess.data.model.InstalledApplication
import com.evlavia.internetaccess.utils.PreferenceHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The preference that holds the packages the VPN leaves out. */
const val NOT_ALLOWED_APPS = "not_allowed_apps"

/**
 * Lists the apps that can be started, each with a switch: off leaves the app out of the VPN. The
 * choice is kept at once; enable all and disable all set every switch.
 */
class AppsLoader(private val act: FilterApplicationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = act.requireContext().applicationContext
        // Package manager queries run on the IO dispatcher, and the sorted list returns to the
        // caller's context for the view work below.
        val apps = withContext(Dispatchers.IO) {
            val pm = context.packageManager
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // An app with several launcher activities appears once because of distinctBy. This app
            // itself is left out, and the list is sorted by lowercased name.
            pm.queryIntentActivities(launcher, 0)
                .map { it.activityInfo.applicationInfo }
                .filter { it.packageName != context.packageName }
                .distinctBy { it.packageName }
                .map { InstalledApplication(pm.getApplicationLabel(it).toString(), it.packageName, pm.getApplicationIcon(it)) }
                .sortedBy { it.name.lowercase() }
        }
        // A binding that is gone by the time loading ends stops the work here.
        val binding = act.binding ?: return
        val preferences = PreferenceHolder.preferences!!
        act.packageNames.clear()
        // The stored set replaces whatever the fragment held, and an empty set is the default.
        act.packageNames.addAll(preferences.getStringSet(NOT_ALLOWED_APPS, emptySet())!!)
        fun save() {
            preferences.edit().putStringSet(NOT_ALLOWED_APPS, act.packageNames.toSet()).apply()
            // Active count is total minus excluded, so 40 apps with 3 excluded shows 37.
            binding.textActiveAppsCount.text = act.getString(R.string.active_apps, apps.size - act.packageNames.size)
            binding.textTotalAppsCount.text = act.getString(R.string.total_apps, apps.size)
        }
        val adapter = AdapterFilterApplication(apps, act.packageNames) { enabled, packageName ->
            if (enabled) act.packageNames.remove(packageName) else if (packageName !in act.packageNames) act.packageNames.add(packageName)
            save()
        }
        binding.recyclerApp.layoutManager = LinearLayoutManager(act.requireContext())
        binding.recyclerApp.adapter = adapter
        binding.btnEnableAll.setOnClickListener {
            // Enabling all empties the excluded set and turns every switch on.
            act.allAppsEnabled = true
            act.packageNames.clear()
            adapter.change(true)
            save()
        }
        binding.btnDisableAll.setOnClickListener {
            act.allAppsEnabled = false
            act.packageNames.clear()
            // Disabling all excludes every listed package.
            act.packageNames.addAll(apps.map { it.packageName })
            adapter.change(false)
            save()
        }
        // The first save shows both counts and rewrites the stored set as loaded.
        save()
        binding.progressBar.visibility = android.view.View.GONE
    }
}

/** Back from the app filter: the choice is already kept, so it only closes. */
class BackPressedCallback2(private val act: FilterApplicationFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // Disabling the callback first makes this callback take no further back presses.
        callback.isEnabled = false
        act.findNavController().navigateUp()
    }
}
