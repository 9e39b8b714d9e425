/*
 * Asks the book repository's api for new books with the stored BookListQuery and returns the
 * result as given.
 */
package app.repository

import app.query.BookListQuery

class NewBookListCall(
    private val repBook: BookRepository,
    private val query: BookListQuery
) {

    /**
     * The query is fixed at construction, so each call repeats the same new-books request.
     */
    suspend operator fun invoke() =
        repBook.api.getNewBooks(query)
}
