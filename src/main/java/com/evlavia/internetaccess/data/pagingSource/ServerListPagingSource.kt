/*
 * Loads the server list page by page for the Paging library, ten items per request. Page keys are
 * 1-based integers. The next key stops once the server's lastPage equals the page just loaded. Any
 * failure, including a missing body, becomes LoadResult.Error instead of a crash.
 */
package com.evlavia.internetaccess.data.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.evlavia.internetaccess.data.model.servers.ServerData
import com.evlavia.internetaccess.data.network.Api

class ServerListPagingSource(
    private val api: Api,
    private val isGaming: Boolean,
    private val search: String = ""
) : PagingSource<Int, ServerData>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ServerData> {
        return try {
            // A null key means the first load or a refresh, so loading starts at page 1.
            val nextPage = params.key ?: 1

            // The "is_gaming" flag is sent only when isGaming is true.
            val gaming = if (isGaming) "is_gaming" else ""

            val response = api.serversList(gaming, 10, nextPage, search)
            val movies = response.body()!!.data!!.data!!

            LoadResult.Page(
                data = movies,
                prevKey = if (nextPage == 1) null else nextPage - 1,
                nextKey = if (response.body()!!.data!!.lastPage == null || response.body()!!.data!!.lastPage != nextPage) nextPage + 1 else null
            )
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ServerData>): Int? {
        // Returning null makes every refresh restart from page 1.
        return null
    }

}
