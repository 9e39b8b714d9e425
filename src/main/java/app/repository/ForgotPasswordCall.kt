/*
 * Suspends until the account API answers the reset request and returns its result; invoking again
 * sends another reset.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityForgotPasswordRequest

/**
 * Holds one forgot-password request; each invoke sends it through the account API.
 */
class ForgotPasswordCall(
    private val accountRepository: AccountRepository,
    private val request: EntityForgotPasswordRequest
) {
    suspend operator fun invoke() = accountRepository.api.forgotPassword(request)

}
