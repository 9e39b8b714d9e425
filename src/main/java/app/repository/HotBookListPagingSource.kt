/*
 * Feeds the Paging library with hot books, optionally narrowed by a category. Each load builds a
 * BookListQuery for the requested page, runs HotBookListCall on the IO dispatcher and maps a
 * successful result to a Page that only links forward.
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

class HotBookListPagingSource(
    private val category: String?,
    private val repBook: BookRepository,
) : PagingSource<Int, EntityBookInfo>() {

    // Refreshing always restarts from the first page.
    override fun getRefreshKey(state: PagingState<Int, EntityBookInfo>): Int? {
        return 1
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EntityBookInfo> {
        return try {
            val nextPageNumber = params.key ?: 1
            val request = BookListQuery(page = nextPageNumber, size = params.loadSize)
            // A null category is sent as an empty lcType string rather than null.
            request.lcType = category.orEmpty()
            // HotBookListCall is built and then invoked inside the block, so the request runs on
            // the IO dispatcher.
            val response = withContext(Dispatchers.IO) { HotBookListCall(repBook, request)() }
            when(response){
                is ApiResult.Success->{
                    response.data.let {
                        // If page 2 returns items the next key is 3, and an empty or null list
                        // gives null, which stops further loads.
                        LoadResult.Page(
                            data = it.list,
                            prevKey = null, // Only paging forward.
                            nextKey = if (it.list.isNullOrEmpty()) null else nextPageNumber + 1
                        )
                    }
                }
                else->{
                    LoadResult.Error(Exception())
                }

            }

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
