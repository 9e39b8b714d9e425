/*
 * Registers an e-mail account. The username and e-mail checks run in parallel, and only when both
 * succeed does it send the sign-up request with the password hashed. A successful response saves
 * the user info and raises signUpResult. Progress and errors reach the UI through the loading,
 * error and text LiveData.
 */
package account.coroutines

import android.text.Editable
import app.api.ApiResult
import app.repository.CheckEmailCall
import app.repository.CheckUsernameCall
import app.repository.SignUpCall
import util.postString
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.request.EntityCheckEmailRequest
import com.dortabex.novel.api.entity.request.EntityCheckUsernameRequest
import com.dortabex.novel.api.entity.request.EntitySignUpWithEmailRequest
import com.dortabex.novel.api.entity.response.EntityAccountResponse
import com.dortabex.novel.viewmodel.VMAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import util.md5Hex

suspend fun VMAccount.signUp(
    username: Editable,
    email: Editable,
    password: Editable,
) {
    // Each exit path below, whether success, a failed check, ApiError or another failure, sets
    // loading back to false.
    loadingLiveData.setValue(true)
    coroutineScope {
        // Username and e-mail are checked concurrently before signing up
        val checkUsernameDeferred = async {
            val request = EntityCheckUsernameRequest(username.toString())
            withContext(Dispatchers.Default) {
                CheckUsernameCall(repository, request)()
            }
        }
        val checkEmailDeferred = async {
            val request = EntityCheckEmailRequest(email.toString())
            withContext(Dispatchers.Default) {
                CheckEmailCall(repository, request)()
            }
        }

        // The username result is awaited first, so when both checks fail only the username error
        // is posted. Returning early still waits for the e-mail child, because coroutineScope
        // completes only after all of its children.
        if (checkUsernameDeferred.await() !is ApiResult.Success) {
            loadingLiveData.setValue(false)
            postString(R.string.error_check_username, errorLiveData)
            return@coroutineScope
        }
        if (checkEmailDeferred.await() !is ApiResult.Success) {
            loadingLiveData.setValue(false)
            postString(R.string.error_check_email, errorLiveData)
            return@coroutineScope
        }
        // The same MD5 hex of the password fills both the third and the fourth field.
        val signUpRequest = EntitySignUpWithEmailRequest(
            username.toString(),
            email.toString(),
            md5Hex(password.toString()),
            md5Hex(password.toString())
        )
        val apiResult = withContext(Dispatchers.Default) {
            SignUpCall(repository, signUpRequest)()
        }
        if (apiResult is ApiResult.Success<*>) {
            val entity = apiResult.data as EntityAccountResponse
            // this@signUp passes the VMAccount receiver, because inside coroutineScope plain this
            // is the CoroutineScope.
            VMAccount.saveUserInfo(this@signUp, entity.info)
            loadingLiveData.setValue(false)
            postString(R.string.success_sign_up, textLiveData)
            signUpResult.setValue(true)
        } else if (apiResult is ApiResult.ApiError) {
            loadingLiveData.setValue(false)
            // An ApiError forwards its error directly to errorLiveData, while other failures only
            // clear the loading flag and post no message.
            errorLiveData.setValue(apiResult.error)
        } else {
            loadingLiveData.setValue(false)
        }
    }
}
