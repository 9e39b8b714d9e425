/*
 * Mirrors the subscribe call with the same body type, but invoke calls the unsubscribe API method
 * instead.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityBookSubscribe

class BookUnsubscribeCall(
    private val repository: BookRepository,
    private val subscribe: EntityBookSubscribe
) {
    /**
     * Each call sends the unsubscribe request fixed at construction.
     */
    suspend operator fun invoke() = repository.api.unsubscribeBook(subscribe)
}
