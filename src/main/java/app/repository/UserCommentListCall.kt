/*
 * Fetches one page of a user's comments through the comment repository's api;
 * UserCommentPagingSource builds a new one for each load.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityUserCommentRequest

/**
 * Each call sends the one comment request fixed at construction.
 */
class UserCommentListCall(
    private val repository: CommentRepository,
    private val request: EntityUserCommentRequest
) {
    suspend operator fun invoke() = repository.api.getUserComments(request)
}
