/*
 * Deletes one comment on the server and reports success through commentDeletedLiveData.
 * deleteComment launches the job in viewModelScope, and DeleteCommentJob runs DeleteCommentCall on
 * Dispatchers.IO. Only a Success result sets the flag to true, so a failed delete leaves the
 * LiveData unchanged.
 */
package account.coroutines

import app.api.ApiResult
import com.dortabex.novel.api.entity.request.EntityDeleteCommentRequest
import com.dortabex.novel.viewmodel.VMComment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.DeleteCommentCall
import androidx.lifecycle.viewModelScope
import com.dortabex.novel.api.entity.EntityComment
import kotlinx.coroutines.launch

class DeleteCommentJob(
    val viewModel: VMComment,
    val bookId: String,
    val commentId: String
) {
    suspend fun fetch() {
        val repository = viewModel.repository
        val entity = EntityDeleteCommentRequest(bookId, commentId)

        // repository request, run in the dispatcher's context
        val result = withContext(Dispatchers.IO) {
            DeleteCommentCall(repository, entity).execute()
        }

        if (result is ApiResult.Success) {
            viewModel.commentDeletedLiveData.value = true
        }
    }
}

fun VMComment.deleteComment(comment: EntityComment?) {
    // comment must not be null: the !! throws inside the launched coroutine before any request is
    // made.
    viewModelScope.launch { DeleteCommentJob(this@deleteComment, comment!!.bookId, comment.cmtId).fetch() }
}
