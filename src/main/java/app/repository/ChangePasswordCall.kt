/*
 * Wraps one password-change body for the account API; invoke suspends until the server answers and
 * returns that result untouched.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityChangePasswordRequest

/**
 * The request is captured once, so invoking twice sends the same password change again.
 */
class ChangePasswordCall(
    private val repAccount: AccountRepository,
    private val request: EntityChangePasswordRequest
) {

    suspend operator fun invoke() =
        repAccount.api.changePassword(request)
}
