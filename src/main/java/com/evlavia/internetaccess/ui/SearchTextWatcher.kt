package com.evlavia.internetaccess.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * Shows the whole server list again once the search text is cleared.
 */
class SearchTextWatcher(private val fragment: ServersTabFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrBlank()) fragment.loadServers("")
    }
}
