/*
 * Deletes history entries by id and reports the outcome as a localized success or fail string
 * through deleteHistoryResult.
 */
package account.coroutines

import android.app.Application
import app.api.ApiResult
import app.repository.DeleteHistoryCall
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.request.EntityDeleteHistoryRequest
import com.dortabex.novel.viewmodel.VMBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * For ids ["3", "7"], List.toString gives "[3, 7]", so the request receives "3, 7", with a space
 * after each comma.
 */
suspend fun VMBook.deleteHistory(ids: List<String>) {
    // Sends the ids as a comma separated list without the brackets of List.toString()
    val request = EntityDeleteHistoryRequest(
        ids.toString().replace("[", "").replace("]", "")
    )
    val apiResult = withContext(Dispatchers.Default) {
        DeleteHistoryCall(repository, request)()
    }
    if (apiResult is ApiResult.Success<*>) {
        deleteHistoryResult.setValue(getApplication<Application>().getString(R.string.success))
    } else {
        // Every non-success result, whatever its kind, maps to the same fail string.
        deleteHistoryResult.setValue(getApplication<Application>().getString(R.string.fail))
    }
}
