/*
 * Fetches account info for a user id and publishes it through userInfo when the call succeeds.
 * doUserInfoCommand is the non-suspending entry point; it launches the task in viewModelScope.
 */
package account.coroutines

import app.api.ApiResult
import app.repository.UserInfoCall
import com.dortabex.novel.api.entity.request.EntityAccountRequest
import com.dortabex.novel.api.entity.response.EntityAccountResponse
import com.dortabex.novel.viewmodel.VMAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun VMAccount.userInfoTask(userId: String) {
    val request = EntityAccountRequest(userId)
    val apiResult = withContext(Dispatchers.Default) {
        UserInfoCall(repository, request)()
    }
    // Any non-success result leaves userInfo unchanged.
    if (apiResult is ApiResult.Success<*>) {
        userInfo.setValue((apiResult.data as EntityAccountResponse).info)
    }
}

fun VMAccount.doUserInfoCommand(userId: String) {
    // viewModelScope ties the request to the ViewModel, so clearing the ViewModel cancels the
    // request.
    viewModelScope.launch { userInfoTask(userId) }
}
