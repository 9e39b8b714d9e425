package app.repository

import app.request.BookListQuery
import kotlinx.coroutines.CoroutineScope

class BookHistoryListFunction(
    private val bookRepository: RepBook,
    private val historyRequest: BookListQuery
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope argument is ignored; this only forwards the history request.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = bookRepository.api.getHistory(historyRequest)

}
