package account.coroutines

import android.text.Editable
import app.api.ApiResult
import com.tencent.mmkv.MMKV
import com.dortabex.novel.api.entity.request.EntityFeedbackRequest
import com.dortabex.novel.viewmodel.VMAccount
import f9.n0_2
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import p9.c_2
import java.io.File

suspend fun VMAccount.feedback(
    category: String,
    subject: String,
    email: String,
    text: Editable,
    type: Int,
) {
    val listURL = mutableListOf<String>()
    // Attached images are uploaded first; their returned paths go into the feedback request.
    if (!imagePaths.isNullOrEmpty()) {
        val body = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            var index = 0
            imagePaths.forEach {
                addFormDataPart("report_pic[$index]", "${index++}.jpg", File(it).asRequestBody(c_2.a("image/jpeg")))
            }
            addFormDataPart("secret", "YOUR_API_SECRET")
            addFormDataPart("appId", "YOUR_APP_ID")
            addFormDataPart("user_id", MMKV.defaultMMKV().decodeString("key_user_id", "") ?: "")
            addFormDataPart("token", MMKV.defaultMMKV().decodeString("key_user_token", "") ?: "")
        }.build()
        val result = withContext(n0_2.a) {
            repository.uploadFeedbackFileLambda(
                body
            )
        }
        if (result is ApiResult.Success) {
            listURL.clear()
            result.data.list.forEach {
                listURL.add(it.tagId ?: "")
            }
        }
    }
    val request = EntityFeedbackRequest(
        type = type,
        pic = listURL,
        email = email,
        text = text.toString(),
        subject = subject,
        category = category
    )
    val result = withContext(n0_2.a) {
        repository.feedbackContinuation(
            request
        )
    }
    if (result is ApiResult.Success) {
        textLiveData.value = result.data.errorMsg
    }
}
