/*
 * Runs one book search by passing the stored request to the book repository's api;
 * SearchPagingSource builds a new one for each page.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntitySearchRequest

/**
 * The search terms are fixed at construction, so a new search needs a new instance.
 */
class SearchCall(
    private val repBook: BookRepository,
    private val request: EntitySearchRequest
) {

    suspend operator fun invoke() =
        repBook.api.searchBooks(request)
}
