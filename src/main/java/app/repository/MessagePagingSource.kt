/*
 * Loads pages of one message type through the account repository for Paging. Each load builds a
 * request from a cursor kept on the instance, runs the call on the IO dispatcher and turns the
 * result into a page or an error, so each load depends on the ones before it.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dortabex.novel.api.entity.EntityMessage
import com.dortabex.novel.api.entity.request.EntityMessageRequest
import com.dortabex.novel.api.entity.response.EntityMessageListResponse
import app.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessagePagingSource(
    private val type: String,
    private val repAccount: AccountRepository
) : PagingSource<String, EntityMessage>() {

    // Cursor sent with each request: empty at first, then the id of the last loaded message,
    // null once a page comes back empty.
    private var nextKey: String? = ""

    /**
     * The refresh key is the id of the item nearest the anchor position, or null when there is no
     * anchor.
     */
    override fun getRefreshKey(state: PagingState<String, EntityMessage>): String? =
        state.anchorPosition?.let { state.closestItemToPosition(it)?.id }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, EntityMessage> =
        try {
            val request = EntityMessageRequest(
                nextKey,
                params.loadSize,
                type
            )
            val response = withContext(Dispatchers.IO) { MessageListCall(repAccount, request)() }
            if (response is ApiResult.Success) {
                val responseData = response.data as EntityMessageListResponse
                val data = responseData.list
                // A null or empty list sets the cursor to null, which ends paging; otherwise a
                // last id of "m42" becomes the next cursor.
                nextKey = if (data.isNullOrEmpty()) null else data.last().id
                LoadResult.Page(
                    data = data,
                    prevKey = null,
                    nextKey = nextKey
                )
            } else {
                LoadResult.Error(Exception())
            }
        } catch (e: Exception) {
            // Any thrown exception, including a failed cast of the response data, becomes an error
            // result.
            LoadResult.Error(e)
        }
}
