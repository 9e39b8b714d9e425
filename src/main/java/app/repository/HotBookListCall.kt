/*
 * Sends a hot-books request for one BookListQuery through the book repository's api and returns
 * its result unchanged.
 */
package app.repository

import app.query.BookListQuery

class HotBookListCall(
    private val repBook: BookRepository,
    private val query: BookListQuery
) {

    /**
     * The query is fixed at construction, so each call repeats the same hot-books request.
     */
    suspend operator fun invoke() =
        repBook.api.getHotBooks(query)
}
