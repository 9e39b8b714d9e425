package app.repository

import com.dortabex.novel.api.entity.request.EntityCommentListRequest

/**
 * Holds one comment request; each invoke fetches top-level comments on a chapter.
 */
class ChapterCommentListLambda(
    private val bookCoRepository: CommentRepository,
    private val request: EntityCommentListRequest,
) {
    suspend operator fun invoke() = bookCoRepository.api.getChapterFirstComments(request)
}
