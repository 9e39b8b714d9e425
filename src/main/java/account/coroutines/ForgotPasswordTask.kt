/*
 * Requests a password reset for the entered text through ForgotPasswordCall on Dispatchers.IO.
 * Only success reacts, handing R.string.success_forgot_password and textLiveData to postString,
 * and a failure posts nothing.
 */
package account.coroutines

import android.text.Editable
import app.api.ApiResult
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.request.EntityForgotPasswordRequest
import com.dortabex.novel.viewmodel.VMAccount
import app.repository.ForgotPasswordCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.postString

suspend fun VMAccount.forgotPassword(text: Editable) {
    val request = EntityForgotPasswordRequest(text.toString())
    val result = withContext(Dispatchers.IO) {
        ForgotPasswordCall(repository, request)()
    }
    if (result is ApiResult.Success) {
        postString(R.string.success_forgot_password, textLiveData)
    }
}
