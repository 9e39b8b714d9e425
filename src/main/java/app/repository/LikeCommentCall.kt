/*
 * Forwards the stored like request to the comment repository's api and returns whatever result
 * that call produces.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityLikeRequest

/**
 * Holds one like request; each invoke sends a like for the comment.
 */
class LikeCommentCall(
    private val commentRepository: CommentRepository,
    private val request: EntityLikeRequest,
) {
    suspend operator fun invoke() = commentRepository.api.likeComment(request)
}
