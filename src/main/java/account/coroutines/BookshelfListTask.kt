/*
 * Reloads the bookshelf list by sending the check time stored in MMKV, and writes the returned
 * list into shelf when the call succeeds.
 */
package account.coroutines

import app.api.ApiResult
import app.repository.BookshelfListCall
import com.tencent.mmkv.MMKV
import com.dortabex.novel.api.entity.request.EntityBookshelfListRequest
import com.dortabex.novel.api.entity.response.EntityBookshelfListResponse
import com.dortabex.novel.viewmodel.VMBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VMBook.loadShelf() {
    // decodeString falls back to the given default when the key is absent, and the !! turns a null
    // result into a NullPointerException.
    val request = EntityBookshelfListRequest(
        MMKV.defaultMMKV().decodeString("key_bookshelf_check_time", "")!!
    )
    val apiResult = withContext(Dispatchers.Default) {
        BookshelfListCall(repository, request)(this)
    }
    // Only success replaces the list; failures leave shelf unchanged.
    if (apiResult is ApiResult.Success<*>) {
        // This runs after withContext returns, back on the caller's dispatcher rather than on
        // Dispatchers.Default.
        shelf.value = (apiResult.data as EntityBookshelfListResponse).list
    } else if (apiResult is ApiResult.ApiError) {
    } else if (apiResult is ApiResult.NetworkError) {
    } else if (apiResult is ApiResult.UnknownError) {
    }
}
