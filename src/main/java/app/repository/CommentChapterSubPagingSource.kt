/*
 * Feeds a Paging list of replies to a chapter comment. Each load builds a request for the key's
 * page and the requested load size, then runs the replies call on the IO dispatcher. The answer
 * becomes either a forward-only page or an error. Keys are page numbers starting at 1.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.api.ApiResult
import com.dortabex.novel.api.entity.EntityComment
import com.dortabex.novel.api.entity.request.EntityCommentListRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages the replies under commentId in chapterId; the request sends commentId as its cmt_id.
 */
class CommentChapterSubPagingSource(val repComment: CommentRepository, val chapterId: String, val commentId: String) : PagingSource<Int, EntityComment>() {

    // Refreshing always restarts from the first page.
    override fun getRefreshKey(state: PagingState<Int, EntityComment>): Int? {
        // The anchor position in state is never consulted, so a refresh drops the reader back to
        // the top.
        return 1
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EntityComment> {
        return try {
            // A missing key means the initial load, so numbering starts at page 1.
            val nextPageNumber = params.key ?: 1
            // pageSize comes from params.loadSize rather than a fixed size, so the first load may
            // ask for more rows than the loads after it.
            val request = EntityCommentListRequest(
                chapterId = chapterId,
                cmtId = commentId,
                page = nextPageNumber,
                pageSize = params.loadSize
            )
            // withContext moves only the network call onto IO; the result is then handled back on
            // the caller's context.
            val response = withContext(Dispatchers.IO) { ChapterCommentSubListCall(repComment, request)() }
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
            // A thrown exception, such as a network failure, becomes an error result instead of
            // escaping the pager.
            LoadResult.Error(e)
        }
    }
}
