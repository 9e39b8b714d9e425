/*
 * Loads the books matching one genre filter, one page at a time, for the Paging library. Each page
 * key and the fixed filter values from the constructor go into an EntityGenreBookListRequest,
 * which runs on the IO dispatcher. A successful ApiResult becomes a Page whose next key is the
 * following page number.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.api.ApiResult
import com.dortabex.novel.api.entity.EntityBookInfo
import com.dortabex.novel.api.entity.request.EntityGenreBookListRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenreBookListPagingSource(
    private val repBook: BookRepository,
    private val bookType: String,
    private val categoryId: String,
    private val categoryName: String,
    private val alphabetic: String,
    private val year: String,
    private val status: String,
    private val sort: String
) : PagingSource<Int, EntityBookInfo>() {

    // Refreshing always restarts from the first page.
    override fun getRefreshKey(state: PagingState<Int, EntityBookInfo>): Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EntityBookInfo> {
        return try {
            // A null key means the first load, so paging starts at page 1, and the pager's
            // loadSize becomes the request's pageSize.
            val page = params.key ?: 1
            // Inside apply the qualified this reads the source's own bookType, which is then
            // stored in the request's lcType.
            val request = EntityGenreBookListRequest(
                categoryId = categoryId,
                categoryName = categoryName,
                alphabetic = alphabetic,
                year = year,
                status = status,
                sort = sort,
                page = page,
                pageSize = params.loadSize
            ).apply { lcType = this@GenreBookListPagingSource.bookType }

            val response = withContext(Dispatchers.IO, GenreBookListCall(repBook, request))
            // An empty or null list ends paging: a page-3 load that returns nothing gives nextKey
            // null, while one that returns items gives 4.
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
