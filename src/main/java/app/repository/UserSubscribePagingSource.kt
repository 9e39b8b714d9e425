/*
 * Loads a user's subscribed books for Paging one page at a time. Each load runs UserSubscribeCall
 * against the book repository on the IO dispatcher and turns its ApiResult into a page or an
 * error. Pages are numbered from 1 and only move forward.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiResult
import com.dortabex.novel.api.entity.EntityBookshelf
import com.dortabex.novel.api.entity.request.EntityUserSubscribeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserSubscribePagingSource(
    val userId: String,
    val userSubscribeBookType: String,
    val repBook: BookRepository
) : PagingSource<Int, EntityBookshelf>() {

    /**
     * Every refresh restarts at page 1, whatever the scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, EntityBookshelf>): Int {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EntityBookshelf> {
        return try {
            // A blank user id yields an empty final page without calling the repository.
            if (userId.isBlank()) {
                return LoadResult.Page(
                    emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }

            // The first load has no key, so it asks for page 1, sized by loadSize.
            val currentPage = params.key ?: 1
            val entityRequest = EntityUserSubscribeRequest(userId, currentPage, params.loadSize)

            entityRequest.lcType = userSubscribeBookType

            when (val result =
                withContext(Dispatchers.IO) { UserSubscribeCall(repBook, entityRequest).execute() }) {
                is ApiResult.Success -> {
                    // An empty or missing page ends the paging
                    val nextPageNumber =
                        result.data.list?.takeIf { it.isNotEmpty() }?.let { currentPage + 1 }
                    // For example, a non-empty page 2 gives nextKey 3.
                    LoadResult.Page(
                        data = result.data.list.orEmpty(),
                        prevKey = null,
                        nextKey = nextPageNumber
                    )
                }

                else -> {
                    // Any non-success result becomes an error with no cause attached.
                    LoadResult.Error(Exception())
                }
            }

        } catch (e: Exception) {
            // Exceptions from building or running the call surface as an error state instead of
            // propagating.
            LoadResult.Error(e)
        }
    }
}
