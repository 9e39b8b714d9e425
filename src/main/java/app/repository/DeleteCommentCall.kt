/*
 * Holds one delete-comment request; execute() suspends while the comment repository's
 * api.deleteComment sends it.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityDeleteCommentRequest

/**
 * 删除评论回调
 */
class DeleteCommentCall(private val repComment: CommentRepository, private val request: EntityDeleteCommentRequest) {
    suspend fun execute() = repComment.api.deleteComment(request)
}
