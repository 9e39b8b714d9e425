/*
 * Suspends until the replies call answers and returns its result unchanged; each further invoke
 * resends the identical request.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityCommentListRequest

/**
 * Holds one comment request; each invoke fetches the replies under a comment.
 */
class BookCommentSubListCall(
    private val commentRepository: CommentRepository,
    private val request: EntityCommentListRequest,
) {
    suspend operator fun invoke() = commentRepository.api.getCommentReplies(request)
}
