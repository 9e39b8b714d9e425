/*
 * Fetches account details through the account repository's api using the stored request, and
 * returns the result unchanged.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityAccountRequest

/**
 * Holds one account request; each invoke fetches the account details it selects.
 */
class UserInfoCall(
    private val accountRepository: AccountRepository,
    private val request: EntityAccountRequest,
) {
    suspend operator fun invoke() = accountRepository.api.getAccount(request)
}
