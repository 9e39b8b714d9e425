package app.repository

import com.dortabex.novel.api.entity.request.EntityCommentListRequest

/**
 * Holds one book comment request; each invoke fetches top-level comments for it.
 */
class BookCommentListLambda(
    private val bookCoRepository: CommentRepository,
    private val request: EntityCommentListRequest,
) {
    suspend operator fun invoke() = bookCoRepository.api.getFirstComments(request)
}
