/*
 * Feeds the Paging library pages of the latest books for one list type. Each load builds a
 * BookListQuery for the requested page and size, runs LatestBookListCall on the IO dispatcher, and
 * turns a successful result into a page. That page's next key is one higher, or null once the
 * server returns no books. Failures, whether returned or thrown, come back as LoadResult.Error.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiResult
import app.query.BookListQuery
import com.dortabex.novel.api.entity.EntityBookInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LatestBookListPagingSource(
    private val listKey: String?,
    private val repBook: BookRepository
) : PagingSource<Int, EntityBookInfo>() {
    /**
     * Refresh always restarts from page 1 and ignores the current scroll position in state.
     */
    override fun getRefreshKey(state: PagingState<Int, EntityBookInfo>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EntityBookInfo> {
        return try {
            // A null key means the first load, so pages are 1-based.
            val currentPage = params.key ?: 1
            val query =
                BookListQuery(currentPage, params.loadSize)

            // A null list key is sent as an empty lcType rather than null.
            query.lcType = listKey.orEmpty()

            val response = withContext(Dispatchers.IO) {
                LatestBookListCall(
                    repBook,
                    query
                )()
            }
            // Any non-success result becomes an Error with a bare exception, so callers get no
            // message or cause.
            if (response is ApiResult.Success) {
                val list = response.data.list
                // Paging runs only forward: prevKey is null, so page 1 is the top. For example,
                // page 2 with 20 books gives nextKey 3.
                return LoadResult.Page(
                    data = list,
                    prevKey = null,
                    nextKey = if (list != null && list.isNotEmpty()) currentPage + 1 else null
                )
            }
            return LoadResult.Error(Exception())
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
