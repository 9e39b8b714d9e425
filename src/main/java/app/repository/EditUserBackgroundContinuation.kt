package app.repository

/**
 * 编辑用户背景封面回调
 */
class EditUserBackgroundContinuation(private val repAccount: RepAccount, private val request: o9.v_2) {
    /**
     * Suspends until the account API answers; the result is returned unchanged.
     */
    suspend fun execute() = repAccount.api.uploadBackgroundCover(request)
}
