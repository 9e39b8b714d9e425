/*
 * Differs from the book comment call only in the API method it uses; the same request type carries
 * the chapter id instead.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityCommentListRequest

/**
 * Holds one comment request; each invoke fetches top-level comments on a chapter.
 */
class ChapterCommentListCall(
    private val commentRepository: CommentRepository,
    private val request: EntityCommentListRequest,
) {
    suspend operator fun invoke() = commentRepository.api.getChapterFirstComments(request)
}
