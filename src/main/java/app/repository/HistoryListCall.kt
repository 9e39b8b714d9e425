/*
 * Loads reading history for the page and size in a BookListQuery. As a suspend function of
 * CoroutineScope it can be withContext's block, and its typed ApiResult needs no cast.
 */
package app.repository

import app.api.ApiResult
import app.query.BookListQuery
import com.dortabex.novel.api.entity.response.EntityBookListResponse
import kotlinx.coroutines.CoroutineScope

class HistoryListCall(
    private val bookRepository: BookRepository,
    private val historyRequest: BookListQuery
) : suspend (CoroutineScope) -> ApiResult<EntityBookListResponse> {
    /**
     * The scope argument is ignored; this only forwards the history request.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = bookRepository.api.getHistory(historyRequest)

}
