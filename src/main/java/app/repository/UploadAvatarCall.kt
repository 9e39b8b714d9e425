/*
 * Holds a multipart body; execute() sends it through the account repository's api.uploadAvatar.
 */
package app.repository

import okhttp3.MultipartBody

/**
 * 编辑用户资料回调
 */
class UploadAvatarCall(private val repAccount: AccountRepository, private val request: MultipartBody) {
    suspend fun execute() = repAccount.api.uploadAvatar(request)
}
