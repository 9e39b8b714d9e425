/*
 * Holds a multipart body; execute() sends it through the account repository's
 * api.uploadBackgroundCover.
 */
package app.repository

import okhttp3.MultipartBody

/**
 * 编辑用户背景封面回调
 */
class UploadBackgroundCall(private val repAccount: AccountRepository, private val request: MultipartBody) {
    suspend fun execute() = repAccount.api.uploadBackgroundCover(request)
}
