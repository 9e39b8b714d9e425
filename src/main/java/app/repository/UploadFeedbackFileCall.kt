/*
 * Uploads the stored multipart body through the account repository's api and returns the result
 * unchanged.
 */
package app.repository

import okhttp3.MultipartBody

/**
 * Holds one file; each invoke uploads it as a feedback picture.
 */
class UploadFeedbackFileCall(
    private val accountRepository: AccountRepository,
    private val file: MultipartBody
) {
    suspend operator fun invoke() = accountRepository.api.uploadFeedbackPicture(file)

}
