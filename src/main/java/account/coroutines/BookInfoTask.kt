/*
 * Fetches one book's details off the main dispatcher. On success it stores them on the view model
 * and publishes them through its LiveData.
 */
package account.coroutines

import app.api.ApiResult
import app.repository.BookInfoCall
import com.dortabex.novel.api.entity.request.EntityBookInfoRequest
import com.dortabex.novel.api.entity.response.EntityBookInfoResponse
import com.dortabex.novel.viewmodel.VMBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VMBook.fetchBookInfo(bookId: String) {
    val request = EntityBookInfoRequest(bookId)
    val apiResult = withContext(Dispatchers.Default) {
        BookInfoCall(repository, request)(this)
    }
    if (apiResult is ApiResult.Success<*>) {
        bookInfo = (apiResult.data as EntityBookInfoResponse).info
        // bookInfo is assigned even when the response holds null info, but the LiveData is set
        // only when the info is non-null.
        bookInfo?.let {
            bookInfoLiveData.value = it
        }
    }
}
