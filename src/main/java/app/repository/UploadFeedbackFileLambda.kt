package app.repository

import o9.v_2

/**
 * Holds one file; each invoke uploads it as a feedback picture.
 */
class UploadFeedbackFileLambda(
    private val accountRepository: AccountRepository,
    private val file: v_2
) {
    suspend operator fun invoke() = accountRepository.api.uploadFeedbackPicture(file)

}
