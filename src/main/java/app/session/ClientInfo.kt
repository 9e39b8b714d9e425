/*
 * Gson writes these fields under the keys shown. The user id, token and language are read from the
 * default MMKV store once, at construction, so older objects keep the old values; a missing key
 * gives an empty string.
 */
package app.session

import com.google.gson.annotations.SerializedName
import com.tencent.mmkv.MMKV

/** Fields every request body carries: the signed-in user, the app keys, the source language and the book type. */
open class ClientInfo {
    @SerializedName("secret") var secret: String = "YOUR_API_SECRET"
    @SerializedName("appId") var appId: String = "YOUR_APP_ID"
    @SerializedName("user_id") var userId: String = MMKV.defaultMMKV().decodeString("key_user_id", "") ?: ""
    @SerializedName("token") var token: String = MMKV.defaultMMKV().decodeString("key_user_token", "") ?: ""
    @SerializedName("lang") var lang: String = MMKV.defaultMMKV().decodeString("key_request_language", "") ?: ""
    @SerializedName("lc_type") var lcType: String = ""
}
