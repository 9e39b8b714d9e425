/*
 * Uploads a new avatar as a multipart form built like the background upload: the file from
 * parameter[0], the app credentials, and the user id and token from MMKV, with a missing key sent
 * as an empty string. On success the picTime-tagged URL is both saved under key_user_profile and
 * set on profileUrl.
 */
package account.coroutines

import app.api.ApiResult
import com.tencent.mmkv.MMKV
import com.dortabex.novel.viewmodel.VMAccount
import app.repository.UploadAvatarCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

suspend fun VMAccount.uploadAvatar(parameter: List<String>) {
    val file = MultipartBody.Builder().apply {
        setType(MultipartBody.FORM)
        addFormDataPart("head_pic", "head_pic.jpg", File(parameter[0]).asRequestBody("image/jpeg".toMediaType()))
        addFormDataPart("secret", "YOUR_API_SECRET")
        addFormDataPart("appId", "YOUR_APP_ID")
        addFormDataPart("user_id", MMKV.defaultMMKV().decodeString("key_user_id", "") ?: "")
        addFormDataPart("token", MMKV.defaultMMKV().decodeString("key_user_token", "") ?: "")
    }.build()
    val result = withContext(Dispatchers.IO) {
        UploadAvatarCall(
            repository, file
        ).execute()
    }
    if (result is ApiResult.Success) {
        // It is saved before profileUrl is set, so the stored and shown URLs match, and a failed
        // upload changes neither.
        MMKV.defaultMMKV().encode("key_user_profile", "${result.data.picUrl}?t=${result.data.picTime}")
        profileUrl.value = "${result.data.picUrl}?t=${result.data.picTime}"
    }
}
