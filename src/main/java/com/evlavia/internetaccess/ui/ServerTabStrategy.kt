package com.evlavia.internetaccess.ui

import androidx.fragment.app.Fragment
import com.evlavia.internetaccess.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names the two pages of AdapterTabLayout: the first lists the gaming servers, the second all.
 */
class ServerTabStrategy(private val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(if (position == 0) R.string.gaming else R.string.all_servers)
    }
}
