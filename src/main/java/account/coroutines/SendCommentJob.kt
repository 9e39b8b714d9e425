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

class SendCommentJob(
    val viewModel: VMComment,
    val score: Float,
    val content: Editable
) {

    suspend fun fetch() {
        val repository = viewModel.repository

        // The rating is sent as text; for example, 4.5f becomes "4.5". The last field is "", where
        // replies pass commentId.
        val entity = EntityCreateCommentRequest(
            viewModel.bookId,
            score.toString(),
            content.toString(),
            viewModel.selectedSticker?.id,
            ""
        )

        // repository request, run in the dispatcher's context
        val result = withContext(Dispatchers.IO) {
            PostCommentCall(repository, entity).execute()
        }

        if (result is ApiResult.Success) {
            // sending is reset in all three branches, so no outcome leaves it set.
            viewModel.sending = false

            // This reads selectedSticker, so it must stay ahead of clearSticker().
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
            viewModel.sending = false
        }
    }
}

suspend fun VMComment.submitComment(score: Float, content: Editable) = SendCommentJob(this, score, content).fetch()
