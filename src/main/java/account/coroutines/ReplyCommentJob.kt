/*
 * Posts a reply to a comment with the entered text and any selected sticker, running
 * PostCommentCall on Dispatchers.IO. A Success result logs the post through ReadingProgress, sets
 * commentSentLiveData to true and clears the sticker. An ApiError is published to errorLiveData
 * instead.
 */
package account.coroutines

import android.app.Application
import android.text.Editable
import app.api.ApiResult
import com.dortabex.novel.api.entity.request.EntityCreateCommentRequest
import com.dortabex.novel.viewmodel.VMComment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.PostCommentCall
import app.reading.ReadingProgress

class ReplyCommentJob(
    val viewModel: VMComment,
    val content: Editable
) {

    suspend fun fetch() {
        val repository = viewModel.repository

        // Unlike SendCommentJob, the score is "" and viewModel.commentId fills the last field.
        val entity = EntityCreateCommentRequest(
            viewModel.bookId,
            "",
            content.toString(),
            viewModel.selectedSticker?.id,
            viewModel.commentId
        )

        // repository request, run in the dispatcher's context
        val result = withContext(Dispatchers.IO) {
            PostCommentCall(repository, entity).execute()
        }

        if (result is ApiResult.Success) {
            // sending is reset in every branch, so no outcome leaves it set.
            viewModel.sending = false

            // The sticker is read here, before clearSticker runs below, so the log records the
            // sticker that was actually sent.
            ReadingProgress.logPostComment(
                viewModel.getApplication<Application>(),
                viewModel.selectedSticker?.category,
                viewModel.selectedSticker?.id
            )

            viewModel.commentSentLiveData.value = true

            viewModel.clearSticker()
        } else if (result is ApiResult.ApiError) {
            viewModel.sending = false
            viewModel.errorLiveData.value = result.error
        } else {
            // A result that is neither Success nor ApiError shows nothing to the user and only
            // ends the sending state.
            viewModel.sending = false
        }
    }
}
