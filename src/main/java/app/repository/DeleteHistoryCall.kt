/*
 * Binds one history-deletion body to the book repository; invoke suspends until the API returns
 * and passes its result on.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityDeleteHistoryRequest

class DeleteHistoryCall(
    private val repository: BookRepository,
    private val request: EntityDeleteHistoryRequest
) {
    /**
     * Each call sends the delete request fixed at construction.
     */
    suspend operator fun invoke() = repository.api.deleteHistory(request)
}
