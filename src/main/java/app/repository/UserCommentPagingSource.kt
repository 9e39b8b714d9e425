/*
 * Pages one user's comments of one type. A load builds an EntityUserCommentRequest for the page
 * and size, tags it with the comment type, runs UserCommentListCall on the IO dispatcher and maps
 * success to a forward-only page. Unlike the book paging sources, this one replaces a null list
 * with an empty one instead of passing null on.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiResult
import com.dortabex.novel.api.entity.EntityUserComment
import com.dortabex.novel.api.entity.request.EntityUserCommentRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用户评论列表数据回调
 */
class UserCommentPagingSource(
    private val uid: String,
    private val commentType: String,
    private val repComment: CommentRepository
) : PagingSource<Int, EntityUserComment>() {

    /**
     * Refresh always restarts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, EntityUserComment>): Int? = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EntityUserComment> {
        try {
            // A blank uid gives an empty, final page and sends no request.
            if (uid.isBlank()) {
                return LoadResult.Page(emptyList(), null, null)
            }

            // No key means the first load, so pages count from 1; each success that has rows asks
            // for the next page.
            val pageIdx = params.key ?: 1

            val request = EntityUserCommentRequest(uid, pageIdx, params.loadSize).also {
                it.lcType = commentType
            }

            // Any non-success result becomes an error without a message.
            return when (val response = withContext(Dispatchers.IO) { UserCommentListCall(repComment, request)() }) {
                is ApiResult.Success -> {
                    // For example, page 2 with five comments gives nextKey 3, and page 3 with none
                    // gives null.
                    val nextPageIdx = if (response.data.list.isNullOrEmpty()) null else pageIdx + 1
                    // A null list becomes an empty page, and its null next key ends paging.
                    LoadResult.Page(response.data.list ?: emptyList(), null, nextPageIdx)
                }
                else -> LoadResult.Error(Exception())
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
