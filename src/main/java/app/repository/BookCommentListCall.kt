/*
 * Wraps one fixed request. The repository's api getter runs at each invoke, so each call uses the
 * client current at that moment.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityCommentListRequest

/**
 * Holds one book comment request; each invoke fetches top-level comments for it.
 */
class BookCommentListCall(
    private val commentRepository: CommentRepository,
    private val request: EntityCommentListRequest,
) {
    suspend operator fun invoke() = commentRepository.api.getFirstComments(request)
}
