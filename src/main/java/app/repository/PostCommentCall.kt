/*
 * Holds one new-comment request; execute() suspends while the comment repository's
 * api.createComment sends it.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityCreateCommentRequest

/**
 * 发布评论回调
 */
class PostCommentCall(private val repComment: CommentRepository, private val request: EntityCreateCommentRequest) {
    suspend fun execute() = repComment.api.createComment(request)
}
