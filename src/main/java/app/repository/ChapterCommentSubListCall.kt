/*
 * Used by CommentChapterSubPagingSource, which builds a new instance for every page because the
 * request, including its page number, is fixed here.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityCommentListRequest

/**
 * Holds one comment request; each invoke fetches the replies to chapter comments.
 */
class ChapterCommentSubListCall(
    private val commentRepository: CommentRepository,
    private val request: EntityCommentListRequest,
) {
    suspend operator fun invoke() = commentRepository.api.getChapterReplies(request)
}
