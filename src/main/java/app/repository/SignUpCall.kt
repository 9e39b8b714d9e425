/*
 * Registers an account by email through the account repository's api and returns its result
 * exactly as received.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntitySignUpWithEmailRequest

/**
 * Holds one email sign-up request; each invoke sends it again.
 */
class SignUpCall(
    private val accountRepository: AccountRepository,
    private val request: EntitySignUpWithEmailRequest,
) {
    suspend operator fun invoke() = accountRepository.api.signUp(request)
}
