/*
 * Signs in by email through the account repository's api and returns that call's result unchanged
 * to the caller.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntitySignInWithEmailRequest

/**
 * Holds one email sign-in request; each invoke sends it again.
 */
class SignInCall(
    private val accountRepository: AccountRepository,
    private val request: EntitySignInWithEmailRequest,
) {
    suspend operator fun invoke() = accountRepository.api.signInWithEmail(request)
}
