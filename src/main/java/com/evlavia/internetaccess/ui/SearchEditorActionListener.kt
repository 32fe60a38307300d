package com.evlavia.internetaccess.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.getSystemService

/**
 * Searches the server list for the typed text when the keyboard's search key is pressed.
 */
class SearchEditorActionListener(private val fragment: ServersTabFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        fragment.loadServers(view.text.toString().trim())
        view.context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
        return true
    }
}
