/*
 * Holds one feedback request; execute() forwards it to the account repository's
 * api.submitFeedback.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityFeedbackRequest

/**
 * 意见反馈回调
 */
class FeedbackCall(private val repAccount: AccountRepository, private val request: EntityFeedbackRequest) {
    suspend fun execute() = repAccount.api.submitFeedback(request)
}
