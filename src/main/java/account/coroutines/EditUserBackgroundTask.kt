/*
 * Uploads a new background image as a multipart form. updateBackground launches the suspend upload
 * in viewModelScope. editUserBackground builds the form from the first path plus the user id and
 * token stored in MMKV, runs UploadBackgroundCall on Dispatchers.IO, and on success sets
 * backgroundUrl.
 */
package account.coroutines

import app.api.ApiResult
import com.tencent.mmkv.MMKV
import com.dortabex.novel.viewmodel.VMAccount
import app.repository.UploadBackgroundCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun VMAccount.editUserBackground(list: MutableList<String>) {
    val file = MultipartBody.Builder().apply {
        setType(MultipartBody.FORM)
        // Only list[0] is sent, and an empty list throws IndexOutOfBoundsException before any
        // request is made.
        addFormDataPart("bg_cover", "bg_cover.jpg", File(list[0]).asRequestBody("image/jpeg".toMediaType()))
        addFormDataPart("secret", "YOUR_API_SECRET")
        addFormDataPart("appId", "YOUR_APP_ID")
        addFormDataPart("user_id", MMKV.defaultMMKV().decodeString("key_user_id", "") ?: "")
        addFormDataPart("token", MMKV.defaultMMKV().decodeString("key_user_token", "") ?: "")
    }.build()
    val result = withContext(Dispatchers.IO) {
        UploadBackgroundCall(
            repository, file
        ).execute()
    }
    if (result is ApiResult.Success) {
        // The picTime query changes the URL whenever picTime does, even if picUrl stays the same;
        // for example, picTime 17 gives picUrl?t=17. A failed upload leaves backgroundUrl as it
        // was.
        backgroundUrl.value = "${result.data.picUrl}?t=${result.data.picTime}"
    }
}

fun VMAccount.updateBackground(paths: MutableList<String>) {
    viewModelScope.launch { editUserBackground(paths) }
}
