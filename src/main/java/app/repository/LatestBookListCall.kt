/*
 * Invoking it asks the book repository's api for latest books with the stored query and returns
 * that result.
 */
package app.repository

import app.query.BookListQuery

/**
 * The query is fixed at construction, so each call repeats the same latest-books request.
 */
class LatestBookListCall(
    private val repBook: BookRepository,
    private val query: BookListQuery
) {

    suspend operator fun invoke() =
        repBook.api.getLatestBooks(query)
}
