/*
 * Pages one chapter's comments forward from page 1 for the Paging library. Each load sends only
 * the chapter id, the page key and the requested load size through ChapterCommentListCall on the
 * IO dispatcher, and maps its ApiResult to a page or an error.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiResult
import com.dortabex.novel.api.entity.EntityComment
import com.dortabex.novel.api.entity.request.EntityCommentListRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentChapterPagingSource(
    private val repository: CommentRepository,
    private val chapterId: String
) : PagingSource<Int, EntityComment>() {

    /**
     * Every refresh restarts from page 1, whatever position state holds.
     */
    override fun getRefreshKey(state: PagingState<Int, EntityComment>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EntityComment> {
        return try {
            // The initial load carries no key and so starts at page 1.
            val currentPage = params.key ?: 1

            val result = withContext(Dispatchers.IO) {
                ChapterCommentListCall(
                    repository,
                    EntityCommentListRequest(
                        chapterId = chapterId,
                        page = currentPage,
                        pageSize = params.loadSize
                    )
                )()
            }

            when (result) {
                is ApiResult.Success -> {
                    val apiData = result.data.list
                    // No items means no next key, which ends paging; page 2 with items gives next
                    // key 3.
                    val nextKey = if (apiData.isNullOrEmpty()) {
                        null
                    } else {
                        currentPage + 1
                    }

                    // Without a previous key, loading only runs forward through pages.
                    LoadResult.Page(
                        data = apiData,
                        prevKey = null,
                        nextKey = nextKey
                    )
                }

                else -> {
                    // Any result other than success yields an error with no message.
                    LoadResult.Error(Exception())
                }
            }
        } catch (e: Exception) {
            // A thrown exception is wrapped as an error result so load does not throw.
            LoadResult.Error(e)
        }
    }

}
