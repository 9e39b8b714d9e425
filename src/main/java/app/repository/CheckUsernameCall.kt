/*
 * Asks the account API whether the fixed username is free, and returns the answer as the API gives
 * it.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityCheckUsernameRequest

/**
 * Checking another username needs a new instance because the request is fixed.
 */
class CheckUsernameCall(
    private val repAccount: AccountRepository,
    private val request: EntityCheckUsernameRequest
) {

    suspend operator fun invoke() =
        repAccount.api.checkUsernameAvailable(request)
}
