/*
 * Pages comments for one book and comment id forward from page 1 for the Paging library. Each load
 * puts both ids, the page key and the requested load size into one request, then runs
 * BookCommentSubListCall on the IO dispatcher and maps its ApiResult to a page or an error.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiResult
import com.dortabex.novel.api.entity.EntityComment
import com.dortabex.novel.api.entity.request.EntityCommentListRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentBookSubPagingSource(
    private val repository: CommentRepository,
    private val bookId: String,
    private val commentId: String
) : PagingSource<Int, EntityComment>() {

    /**
     * Refresh always goes back to page 1 and does not use the anchor position in state.
     */
    override fun getRefreshKey(state: PagingState<Int, EntityComment>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EntityComment> {
        return try {
            // With no key on the initial load, page 1 is requested.
            val currentPage = params.key ?: 1

            val result = withContext(Dispatchers.IO) {
                BookCommentSubListCall(
                    repository,
                    EntityCommentListRequest(
                        bookId = bookId,
                        cmtId = commentId,
                        page = currentPage,
                        pageSize = params.loadSize
                    )
                )()
            }

            when (result) {
                is ApiResult.Success -> {
                    val apiData = result.data.list
                    // Paging stops when the list is null or empty; page 3 with items gives next
                    // key 4.
                    val nextKey = if (apiData.isNullOrEmpty()) {
                        null
                    } else {
                        currentPage + 1
                    }

                    LoadResult.Page(
                        data = apiData,
                        prevKey = null,
                        nextKey = nextKey
                    )
                }

                else -> {
                    // A non-success ApiResult is reported as a bare exception, so any server
                    // detail is not passed on.
                    LoadResult.Error(Exception())
                }
            }
        } catch (e: Exception) {
            // Failures thrown while loading are returned as an error result rather than rethrown.
            LoadResult.Error(e)
        }
    }

}
