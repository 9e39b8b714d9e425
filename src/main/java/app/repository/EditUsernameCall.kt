/*
 * Holds one username request; execute() suspends while the account repository's api.updateUsername
 * sends it.
 */
package app.repository

import com.dortabex.novel.api.entity.request.EntityEditUsernameRequest

/**
 * 修改用户昵称
 */
class EditUsernameCall(private val repAccount: AccountRepository, private val request: EntityEditUsernameRequest) {
    suspend fun execute() = repAccount.api.updateUsername(request)
}
