package app.repository

/**
 * 编辑用户资料回调
 */
class EditUserProfileContinuation(private val repAccount: RepAccount, private val request: o9.v_2) {
    /**
     * Sends the request through uploadAvatar and returns the API result as is.
     */
    suspend fun execute() = repAccount.api.uploadAvatar(request)
}
