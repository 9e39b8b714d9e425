/*
 * Pages through the history list for the Paging library. Each page key becomes a BookListQuery
 * sent through HistoryListCall on the IO dispatcher, and a successful result becomes a Page that
 * only links forward.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.api.ApiResult
import com.dortabex.novel.api.entity.EntityBookInfo
import app.query.BookListQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryListPagingSource(
    private val repBook: BookRepository
) : PagingSource<Int, EntityBookInfo>() {

    // Refreshing always restarts from the first page.
    override fun getRefreshKey(state: PagingState<Int, EntityBookInfo>): Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EntityBookInfo> {
        return try {
            val page = params.key ?: 1
            // A first load has no key, so page 1 is queried with the size the pager asks for.
            val query = BookListQuery(page, params.loadSize)
            val response = withContext(Dispatchers.IO, HistoryListCall(repBook, query))
            // Any non-success result becomes an Error with an empty Exception, and exceptions
            // thrown while loading are caught below.
            when (response) {
                is ApiResult.Success -> LoadResult.Page(
                    data = response.data.list,
                    prevKey = null,
                    nextKey = if (response.data.list.isNullOrEmpty()) null else page + 1
                )
                else -> LoadResult.Error(Exception())
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
