/*
 * Pages search results for one keyword. Each load builds an EntitySearchRequest with the page and
 * load size, runs SearchCall on the IO dispatcher and maps success to a forward-only page. A
 * non-success result gives an Error with a bare exception, and anything thrown gives an Error
 * carrying it.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiResult
import com.dortabex.novel.api.entity.EntityBookInfo
import com.dortabex.novel.api.entity.request.EntitySearchRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 搜索结果列表数据回调
 */
class SearchPagingSource(
    private val repBook: BookRepository,
    private val keyword: String
) : PagingSource<Int, EntityBookInfo>() {

    /**
     * Refresh always restarts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, EntityBookInfo>): Int? = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EntityBookInfo> {
        try {
            // A blank keyword yields one empty, final page without calling the API.
            if (keyword.isBlank()) {
                return LoadResult.Page(emptyList(), null, null)
            }

            // The first load has no key, so pages start at 1; later keys come from the previous
            // page's nextKey.
            val pageIdx = params.key ?: 1

            // The keyword is sent as given, untrimmed; only the blank check above looks at
            // whitespace.
            val request = EntitySearchRequest(keyword, pageIdx, params.loadSize)

            return when (val response = withContext(Dispatchers.IO) { SearchCall(repBook, request)() }) {
                is ApiResult.Success -> {
                    // Paging stops at the first null or empty list. For example, an empty page 3
                    // gives no key 4.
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
