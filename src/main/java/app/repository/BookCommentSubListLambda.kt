package app.repository

import com.dortabex.novel.api.entity.request.EntityCommentListRequest

/**
 * Holds one comment request; each invoke fetches the replies under a comment.
 */
class BookCommentSubListLambda(
    private val bookCoRepository: CommentRepository,
    private val request: EntityCommentListRequest,
) {
    suspend operator fun invoke() = bookCoRepository.api.getCommentReplies(request)
}
