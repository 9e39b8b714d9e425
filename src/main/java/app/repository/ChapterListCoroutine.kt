package app.repository

import com.dortabex.novel.api.entity.request.EntityChapterListRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the chapter list. The result is typed Any?, so callers must cast it.
 */
class ChapterListCoroutine(private val repBook: BookRepository, private val request: EntityChapterListRequest): suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? = repBook.api.getChapterList(request)
}
