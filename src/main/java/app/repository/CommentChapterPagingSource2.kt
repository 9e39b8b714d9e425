package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.api.ApiResult
import com.dortabex.novel.api.entity.request.EntityCommentListRequest
import f9.n0_2
import kotlinx.coroutines.withContext

/**
 * Pages the replies under commentId in chapterId. The request sends commentId as parentId and
 * leaves commentId null.
 */
class CommentChapterPagingSource2(val repComment: CommentRepository, val chapterId: String, val commentId: String) : PagingSource<Int, Any>() {

    // Refreshing always restarts from the first page.
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return 1
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // A missing key means the initial load, so numbering starts at page 1.
            val nextPageNumber = params.key ?: 1
            val request = EntityCommentListRequest(
                commentId = null,
                chapterId = chapterId,
                parentId = commentId,
                page = nextPageNumber,
                size = params.loadSize,
                sort = 1
            )
            val response = withContext(n0_2.a, CommentSubListCoroutine(repComment, request))
            when(response){
                is ApiResult.Success->{
                    response.data.let {
                        // An empty or null list ends paging; otherwise page 3 yields next key 4.
                        LoadResult.Page(
                            data = it.list,
                            prevKey = null, // Only paging forward.
                            nextKey = if (it.list.isNullOrEmpty()) null else nextPageNumber + 1
                        )
                    }
                }
                else->{
                    // Any non-success result becomes a load error, not an empty page.
                    LoadResult.Error(Exception())
                }

            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
