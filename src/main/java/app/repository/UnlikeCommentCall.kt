/*
 * Sends the stored like request to the comment repository's unlike endpoint and returns that
 * result unchanged.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityLikeRequest

/**
 * Holds one like request; each invoke removes the like from the comment.
 */
class UnlikeCommentCall(
    private val commentRepository: CommentRepository,
    private val request: EntityLikeRequest,
) {
    suspend operator fun invoke() = commentRepository.api.unlikeComment(request)
}
