/*
 * Unlike the Any?-typed calls, this keeps its ApiResult type, so callers can match Success without
 * a cast. Its suspend-function shape lets withContext run it, and the scope is ignored.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityChapterListRequest
import app.api.ApiResult
import com.dortabex.novel.api.entity.response.EntityChapterListResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the chapter list.
 */
class ChapterListCall(private val repBook: BookRepository, private val request: EntityChapterListRequest): suspend (CoroutineScope) -> ApiResult<EntityChapterListResponse> {
    override suspend operator fun invoke(scope: CoroutineScope): ApiResult<EntityChapterListResponse> = repBook.api.getChapterList(request)
}
