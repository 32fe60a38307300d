package com.evlavia.internetaccess.ui

import androidx.lifecycle.Observer

/**
 * Hands each value of a LiveData to onChanged; index says which screen observes.
 */
class LoginSocialResponseObserver(private val index: Int, private val onChanged: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onChanged.invoke(value)
    }
}
