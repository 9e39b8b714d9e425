/*
 * Deletes the account through DeleteAccountCall on Dispatchers.IO. Only a success result clears
 * the default MMKV store, which removes the stored user id and token that the upload tasks read.
 * It then hands R.string.success and textLiveData to postString and sets deleteResult to true. A
 * failure changes nothing.
 */
package account.coroutines

import app.api.ApiResult
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.viewmodel.VMAccount
import app.repository.DeleteAccountCall
import app.session.ClientInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.postString

suspend fun VMAccount.deleteAccount() {
    val clientInfo = ClientInfo()
    val result = withContext(Dispatchers.IO) {
        DeleteAccountCall(
            repository, clientInfo
        )()
    }
    if (result is ApiResult.Success) {
        MMKV.defaultMMKV().clearAll()
        postString(R.string.success, textLiveData)
        deleteResult.value = true
    }
}
