package com.evlavia.internetaccess.ui

import androidx.lifecycle.Observer

/**
 * Hands each value of a LiveData to onChanged; index says which screen observes.
 */
class LoginSocialResponseObserver<T>(private val index: Int, private val onChanged: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        onChanged.invoke(value)
    }
}
