/*
 * Fetches recommended books by handing the stored request to the book repository's api, and the
 * result passes through unchanged.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityRecommendForYouRequest

class RecommendForYouCall(
    private val repBook: BookRepository,
    private val request: EntityRecommendForYouRequest
) {

    /**
     * The request is captured once, so each call repeats the same recommendation fetch.
     */
    suspend operator fun invoke() =
        repBook.api.getRecommendedBooks(request)
}
