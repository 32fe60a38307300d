package com.evlavia.internetaccess.ui

import androidx.core.view.isVisible
import androidx.paging.LoadState
import com.evlavia.internetaccess.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Follows the server list's loading: the list is veiled while a page loads, and a note shows
 * when no server came back or the request failed.
 */
class LoadStateCollector(private val fragment: ServersTabFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.adapterServer.loadStateFlow.collectLatest { states ->
            val binding = fragment.binding ?: return@collectLatest
            val refresh = states.refresh
            if (refresh is LoadState.Loading) binding.recyclerServers.veil() else binding.recyclerServers.unVeil()
            when {
                refresh is LoadState.Error -> binding.textNoData.text = refresh.error.message
                refresh is LoadState.NotLoading && fragment.adapterServer.itemCount == 0 ->
                    binding.textNoData.setText(R.string.no_servers)
            }
            binding.textNoData.isVisible = refresh is LoadState.Error ||
                (refresh is LoadState.NotLoading && fragment.adapterServer.itemCount == 0)
        }
    }
}
