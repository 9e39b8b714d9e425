package account.coroutines

import android.text.Editable
import app.api.ApiResult
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.request.EntityForgotPasswordRequest
import com.dortabex.novel.viewmodel.VMAccount
import f9.n0_2
import kotlinx.coroutines.withContext
import util.postString

suspend fun VMAccount.forgotPassword(text: Editable) {
    val request = EntityForgotPasswordRequest(text.toString())
    val result = withContext(n0_2.a) {
        repository.forgotPasswordLambda(request)
    }
    if (result is ApiResult.Success) {
        postString(R.string.success_forgot_password, textLiveData)
    }
}
