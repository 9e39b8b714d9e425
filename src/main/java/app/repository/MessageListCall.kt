/*
 * Fetches messages by passing the stored request to the account repository's api, and returns that
 * result unchanged.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityMessageRequest

/**
 * Holds one message request; each invoke fetches the messages it selects.
 */
class MessageListCall(
    private val accountRepository: AccountRepository,
    private val request: EntityMessageRequest,
) {
    suspend operator fun invoke() = accountRepository.api.getMessages(request)

}
