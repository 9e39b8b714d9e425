/*
 * Pages the new-books list of one type for the Paging library. Each load sends a BookListQuery for
 * the requested page and size through NewBookListCall on the IO dispatcher. A successful result
 * becomes a page, any other result an Error with no message, and a thrown exception an Error
 * carrying it.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiResult
import com.dortabex.novel.api.entity.EntityBookInfo
import app.query.BookListQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 新书列表分页数据源
 */
class NewBookListPagingSource(private val listType: String?, private val repBook: BookRepository) : PagingSource<Int, EntityBookInfo>() {

    /**
     * Refresh always restarts from page 1, not the current position.
     */
    override fun getRefreshKey(state: PagingState<Int, EntityBookInfo>): Int? = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EntityBookInfo> {
        try {
            // The initial load has no key, so it starts at page 1.
            val pageIdx = params.key ?: 1
            val request = BookListQuery(pageIdx, params.loadSize).also {
                // A null list type is sent as an empty lcType.
                it.lcType = listType.orEmpty()
            }

            // The network call runs on the IO dispatcher, and withContext resumes on the original
            // dispatcher to build the result.
            return when (val response = withContext(Dispatchers.IO) { NewBookListCall(repBook, request)() }) {
                is ApiResult.Success -> {
                    // A null or empty list ends paging; the previous key stays null, so loading
                    // only runs forward.
                    val nextPageIdx = if (response.data.list.isNullOrEmpty()) null else pageIdx + 1
                    LoadResult.Page(response.data.list, null, nextPageIdx)
                }
                else -> LoadResult.Error(Exception())
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
