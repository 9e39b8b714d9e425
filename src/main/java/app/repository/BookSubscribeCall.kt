/*
 * Binds one subscribe body to the book repository. Nothing is sent until invoke, and each invoke
 * sends it again.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityBookSubscribe

class BookSubscribeCall(
    private val repository: BookRepository,
    private val subscribe: EntityBookSubscribe
) {
    /**
     * Each call sends the subscribe request fixed at construction.
     */
    suspend operator fun invoke() = repository.api.subscribeBook(subscribe)
}
