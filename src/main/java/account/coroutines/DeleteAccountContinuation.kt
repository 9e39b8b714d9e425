package account.coroutines

import app.api.ApiResult
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.viewmodel.VMAccount
import app.session.ClientInfo
import f9.n0_2
import kotlinx.coroutines.withContext
import util.postString

suspend fun VMAccount.deleteAccount() {
    val clientInfo = ClientInfo()
    val result = withContext(n0_2.a) {
        repository.deleteAccountSuspend(
            clientInfo = clientInfo
        )
    }
    if (result is ApiResult.Success) {
        MMKV.defaultMMKV().clearAll()
        postString(R.string.success, textLiveData)
        accountDeleted.value = true
    }
}
