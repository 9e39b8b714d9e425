/*
 * Loads the genre screen's books through getCategoryBooks with one fixed request. The typed
 * ApiResult of a book list response means callers need no cast.
 */
package app.repository

import app.api.ApiResult
import com.dortabex.novel.api.entity.request.EntityGenreBookListRequest
import com.dortabex.novel.api.entity.response.EntityBookListResponse
import kotlinx.coroutines.CoroutineScope

/**
 * A function object so withContext can run the genre list call on the given dispatcher. The scope
 * is unused.
 */
class GenreBookListCall(private val repBook: BookRepository, private val request: EntityGenreBookListRequest): suspend (CoroutineScope) -> ApiResult<EntityBookListResponse> {
    override suspend operator fun invoke(scope: CoroutineScope): ApiResult<EntityBookListResponse> = repBook.api.getCategoryBooks(request)
}
