/*
 * Fetches the category list using only the client info, so every invoke sends the same request.
 */
package app.repository

import app.session.ClientInfo

class GenreListCall(
    private val repository: BookRepository,
    private val genreRequest: ClientInfo
) {
    /**
     * The client info is passed as the request body for genres.
     */
    suspend operator fun invoke() = repository.api.getBookCategories(genreRequest)
}
