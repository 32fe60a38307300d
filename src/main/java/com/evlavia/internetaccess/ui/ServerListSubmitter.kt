/*
 * Submits one PagingData to the server list's adapter; Paging's submitData suspends while that
 * generation is shown, holding this coroutine until a newer one replaces it.
 */
package com.evlavia.internetaccess.ui

import androidx.paging.PagingData
import com.evlavia.internetaccess.data.model.servers.ServerData
import kotlinx.coroutines.CoroutineScope

/**
 * Hands one generation of server pages to the list.
 */
class ServerListSubmitter(
    private val fragment: ServersTabFragment,
    private val pagingData: PagingData<ServerData>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.adapterServer.submitData(pagingData)
    }
}
