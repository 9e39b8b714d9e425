/*
 * Sends one chapter request through the book repository's api, which is read fresh from ApiClient
 * at each invoke.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityChapterInfoRequest

class ChapterInfoCall(
    private val repository: BookRepository,
    private val request: EntityChapterInfoRequest
) {
    /**
     * Each call fetches the chapter named by the request fixed here.
     */
    suspend operator fun invoke() = repository.api.getChapterInfo(request)
}
