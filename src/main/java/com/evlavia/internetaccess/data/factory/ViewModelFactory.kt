/*
 * Supplies ExploreViewModel instances, each built on the one ExploreRepository given here, to a
 * ViewModelProvider that creates and keeps them.
 */
package com.evlavia.internetaccess.data.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evlavia.internetaccess.data.repository.ExploreRepository
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel

class ViewModelFactory(private val repository: ExploreRepository) : ViewModelProvider.Factory {

    /**
     * Every requested class gets an ExploreViewModel; the unchecked cast means a request for
     * another class fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ExploreViewModel(repository) as T
}
