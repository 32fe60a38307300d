package com.evlavia.internetaccess.ui

import android.view.View

/**
 * Reloads a list; index says which screen's list.
 */
class RefreshClickListener(private val index: Int, private val fragment: ServersTabFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            // The server list, from its first page.
            2 -> fragment.adapterServer.refresh()
        }
    }
}
