/*
 * Signs in with the email and the password's MD5 hex digest. BigInteger.toString(16) drops leading
 * zero digits, so a digest starting with byte 0x0a prints 31 characters until padStart adds the 0
 * back. loadingLiveData is true during the call and false after either outcome, and a failure
 * posts R.string.error_sign_in to errorLiveData.
 */
package account.coroutines

import android.text.Editable
import app.api.ApiResult
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.request.EntitySignInWithEmailRequest
import com.dortabex.novel.viewmodel.VMAccount
import app.repository.SignInCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.postString
import java.math.BigInteger
import java.security.MessageDigest

suspend fun VMAccount.signIn(email: Editable, password: Editable) {
    loadingLiveData.value = true
    // The password is sent as its MD5 hex digest, padded to 32 characters.
    val request = EntitySignInWithEmailRequest(
        email = email.toString(),
        password = "${BigInteger(
            1,
            MessageDigest.getInstance("MD5").digest(password.toString().toByteArray())
        ).toString(16)}".padStart(32, '0')
    )
    val result = withContext(Dispatchers.IO) {
        SignInCall(
            repository, request
        )()
    }
    if (result is ApiResult.Success) {
        // Because this runs before signInResult turns true, code reacting to that flag runs after
        // saveUserInfo has returned.
        VMAccount.saveUserInfo(this, result.data.info)
        loadingLiveData.value = false
        postString(R.string.welcome, textLiveData)
        signInResult.value = true
    } else {
        loadingLiveData.value = false
        postString(R.string.error_sign_in, errorLiveData)
    }
}
