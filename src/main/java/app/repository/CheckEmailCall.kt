/*
 * Asks the account API whether the email in the fixed request is available, and returns the answer
 * unchanged.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityCheckEmailRequest

/**
 * Checking another email needs a new instance because the request is fixed.
 */
class CheckEmailCall(
    private val repAccount: AccountRepository,
    private val request: EntityCheckEmailRequest
) {

    suspend operator fun invoke() =
        repAccount.api.checkEmailAvailable(request)
}
