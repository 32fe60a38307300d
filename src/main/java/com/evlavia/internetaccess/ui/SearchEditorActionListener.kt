package com.evlavia.internetaccess.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.evlavia.internetaccess.fragments.OpenVPNFragment
import androidx.core.content.getSystemService

/**
 * Searches the server list for the typed text when the keyboard's search key is pressed; on split
 * tunneling, hands the key to the screen's own search action.
 */
class SearchEditorActionListener private constructor(
    private val fragment: ServersTabFragment?,
    private val splitTunneling: SplitTunneling?,
    private val openVpn: OpenVPNFragment? = null
) : TextView.OnEditorActionListener {
    constructor(fragment: ServersTabFragment) : this(fragment, null)

    /** Split tunneling's search field (index 5). */
    constructor(activity: SplitTunneling, index: Int) : this(null, activity)

    /** The OpenVPN server list's search field (index 4). */
    constructor(fragment: OpenVPNFragment, index: Int) : this(null, null, fragment)

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (splitTunneling != null) return SplitTunneling.handleSearchAction(splitTunneling, view, actionId, event)
        if (openVpn != null) return OpenVPNFragment.onSearchEditorAction(openVpn, view, actionId, event)
        val fragment = fragment!!
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        fragment.loadServers(view.text.toString().trim())
        view.context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
        return true
    }
}
