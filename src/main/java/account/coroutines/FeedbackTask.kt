/*
 * Sends feedback in two steps: any attached imagePaths are uploaded first as one form, and the tag
 * ids returned go into the EntityFeedbackRequest sent by FeedbackCall. Only a final success writes
 * the server's errorMsg to textLiveData.
 */
package account.coroutines

import android.text.Editable
import app.api.ApiResult
import com.tencent.mmkv.MMKV
import com.dortabex.novel.api.entity.request.EntityFeedbackRequest
import com.dortabex.novel.viewmodel.VMAccount
import app.repository.FeedbackCall
import app.repository.UploadFeedbackFileCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

suspend fun VMAccount.sendFeedback(
    category: String,
    subject: String,
    email: String,
    text: Editable,
    type: Int,
) {
    // The list stays empty when there are no images or the image upload fails, so the feedback is
    // then sent with no files.
    val tagIds = mutableListOf<String>()
    // Attached images are uploaded first; their returned paths go into the feedback request.
    if (!imagePaths.isNullOrEmpty()) {
        val body = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            var index = 0
            imagePaths.forEach {
                // $index is read before index++ runs, so the first file goes as report_pic[0]
                // named 0.jpg and the next as report_pic[1] named 1.jpg.
                addFormDataPart("report_pic[$index]", "${index++}.jpg", File(it).asRequestBody("image/jpeg".toMediaType()))
            }
            addFormDataPart("secret", "YOUR_API_SECRET")
            addFormDataPart("appId", "YOUR_APP_ID")
            addFormDataPart("user_id", MMKV.defaultMMKV().decodeString("key_user_id", "") ?: "")
            addFormDataPart("token", MMKV.defaultMMKV().decodeString("key_user_token", "") ?: "")
        }.build()
        val result = withContext(Dispatchers.IO) {
            UploadFeedbackFileCall(
                repository, body
            )()
        }
        if (result is ApiResult.Success) {
            tagIds.clear()
            result.data.list.forEach {
                // A null tag_id is kept as an empty string, so the list has as many entries as the
                // returned list.
                tagIds.add(it.tag_id ?: "")
            }
        }
    }
    // The parameters go into differently named fields: category into bookId, subject into
    // chapterId, email into cmtId and type into style.
    val request = EntityFeedbackRequest(
        style = type,
        fileList = tagIds,
        cmtId = email,
        content = text.toString(),
        chapterId = subject,
        bookId = category
    )
    val result = withContext(Dispatchers.IO) {
        FeedbackCall(
            repository, request
        ).execute()
    }
    if (result is ApiResult.Success) {
        textLiveData.value = result.data.errorMsg
    }
}
