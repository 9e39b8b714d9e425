/*
 * Implemented as a suspend function of CoroutineScope so it can be passed straight to withContext
 * as its block. The scope argument is never read.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityBookInfoRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches book info. The result is typed Any?, so callers must cast it.
 */
class BookInfoCall(private val repBook: BookRepository, private val request: EntityBookInfoRequest): suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? = repBook.api.getBookInfo(request)
}
