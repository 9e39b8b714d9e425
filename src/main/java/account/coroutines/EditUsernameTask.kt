/*
 * Renames the user through EditUsernameCall on Dispatchers.IO and routes the result three ways.
 */
package account.coroutines

import android.text.Editable
import app.api.ApiResult
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.request.EntityEditUsernameRequest
import com.dortabex.novel.viewmodel.VMAccount
import app.repository.EditUsernameCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.postString

suspend fun VMAccount.editUsername(text: Editable) {
    val request = EntityEditUsernameRequest(text.toString())
    val result = withContext(Dispatchers.IO) {
        EditUsernameCall(repository, request).execute()
    }
    if (result is ApiResult.Success) {
        // The saved and shown name is the entered text, not anything the server returns.
        MMKV.defaultMMKV().encode("key_user_name", text.toString())
        userName.value = text.toString()
        usernameEdited.value = true
    } else if (result is ApiResult.ApiError) {
        errorLiveData.value = result.error
    } else {
        postString(R.string.error_api, errorLiveData)
    }
}
