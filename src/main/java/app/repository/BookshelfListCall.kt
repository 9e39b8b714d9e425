/*
 * Shaped as a suspend function of CoroutineScope so withContext can take it as its block. The
 * scope is ignored and the shelf result is returned as is.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityBookshelfListRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the bookshelf list. The result is typed Any?, so callers must cast it.
 */
class BookshelfListCall(private val repBook: BookRepository, private val request: EntityBookshelfListRequest): suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? = repBook.api.getBookshelf(request)
}
