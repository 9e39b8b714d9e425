/*
 * Loads the app's startup settings from the server and stores them in MMKV under fixed keys.
 * `fetch` runs three requests at once: the public config, the server config list and the sticker
 * list. It waits for all three, then writes each successful result to storage. Afterwards it
 * starts a separate coroutine on the launcher's `viewModelScope` that refreshes the push token and
 * sets `configResult` to true. `publicConfig` is the entry point and starts the whole run on that
 * scope.
 */
package account.coroutines

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.repository.ServerConfigCall
import app.repository.PublicConfigCall
import app.repository.RefreshPushTokenCall
import app.repository.StickerListCall
import app.session.ClientInfo
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.request.EntityPushTokenRequest
import com.dortabex.novel.api.entity.request.EntityServerConfigRequest
import com.dortabex.novel.api.entity.request.EntityStickerRequest
import com.dortabex.novel.api.entity.response.EntityConfigResponse
import com.dortabex.novel.api.entity.response.EntityPublicResponse
import com.dortabex.novel.viewmodel.VMLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Takes its repository, `errorResult` and `configResult` from the `VMLauncher` it is given.
 */
class PublicConfigFetcher(private val launcher: VMLauncher) {

    /**
     * Declared as an extension on `CoroutineScope`, so the `async` children belong to the caller's
     * coroutine; if any of them fails, that coroutine and its other children are cancelled.
     */
    suspend fun CoroutineScope.fetch() {
        val deferredLauncherPublic = async {
            withContext(Dispatchers.IO) { PublicConfigCall(launcher.repLauncher, ClientInfo())() }
        }

        val deferredConfigFetch = async {
            withContext(Dispatchers.IO, ServerConfigCall(launcher.repLauncher, EntityServerConfigRequest()))
        }

        val deferredSticker = async {
            withContext(Dispatchers.Default) { StickerListCall(launcher.repLauncher, EntityStickerRequest())() }
        }

        // All three requests are already running, so the total wait is set by the slowest one; the
        // order of the awaits does not change the results.
        val launcherPublicResult = deferredLauncherPublic.await()
        val configFetchResult = deferredConfigFetch.await()
        val stickerResult = deferredSticker.await()

        if (launcherPublicResult is ApiResult.Success) {
            // The cast throws if the success payload is some other type.
            val data = launcherPublicResult.data as EntityPublicResponse
            // "br" becomes "pt", as the settings store it: [en, br] gives "en, pt", and the checks
            // below look in this list.
            val languageList = data.sourceLanguage?.map { if ("br" == it) "pt" else it }
            // A null language list is stored as an empty string.
            MMKV.defaultMMKV().encode("key_allow_source_language", languageList.orEmpty().toString().replace("[", "").replace("]", ""))
            MMKV.defaultMMKV().encode("key_show_comic", data.showComic)
            MMKV.defaultMMKV().encode("key_app_share_title", data.appShareTitle)
            MMKV.defaultMMKV().encode("key_app_share_intro", data.appShareIntro)
            MMKV.defaultMMKV().encode("key_app_share_url", data.appShareUrl)
            
            // Example: with the list [en, pt], a blank request language and "pt" as the UI
            // language, "pt" is stored. If the UI language were "fr", the server's first entry
            // would be stored.
            val requestLanguage = MMKV.defaultMMKV().decodeString("key_request_language")
            val uiLanguage = MMKV.defaultMMKV().decodeString("key_ui_language")
            
            if (requestLanguage.isNullOrBlank()) {
                if (languageList?.contains(MMKV.defaultMMKV().decodeString("key_ui_language")) == true) {
                    MMKV.defaultMMKV().encode("key_request_language", uiLanguage)
                } else {
                    // Falls back to the first entry of the list as the server sent it, or to "en"
                    // when that list is null.
                    MMKV.defaultMMKV().encode("key_request_language", data.sourceLanguage?.get(0) ?: "en")
                }
            } else {
                // A stored request language is kept only while the server still offers it.
                if (languageList?.contains(requestLanguage) == true) {
                    MMKV.defaultMMKV().encode("key_request_language", requestLanguage)
                } else {
                    MMKV.defaultMMKV().encode("key_request_language", data.sourceLanguage?.get(0) ?: "en")
                }
            }
            
            val country = data.country
            if (country != null && !country.isBlank()) {
                // `Locale.ROOT` keeps the lowercasing free of locale rules, such as the Turkish
                // dotted i.
                MMKV.defaultMMKV().encode("user_country", country.lowercase(Locale.ROOT))
            }
        } else {
            // Only a failed public config reports an error; the other two results are still
            // processed below.
            launcher.errorResult.value = launcher.getApplication<Application>().getString(R.string.error_unknown)
        }

        // On failure nothing is written, so earlier stored values stay. Unknown keys are skipped.
        // The numeric values use `toInt`, which throws on text that is not a number; a null value
        // stores 0 or 5 instead.
        if (configFetchResult is ApiResult.Success) {
            (configFetchResult.data as EntityConfigResponse).list.forEach { it ->
                when (it.configKey) {
                    "huawei_support_country" -> MMKV.defaultMMKV().encode("huawei_support_country", it.configVal)
                    "huawei_support_device_brand" -> MMKV.defaultMMKV().encode("huawei_support_device_brand", it.configVal)
                    "update_info" -> MMKV.defaultMMKV().encode("update_info", it.configVal)
                    "show_read_interstitial" -> MMKV.defaultMMKV().encode("show_read_interstitial", it.configVal?.toInt() ?: 0)
                    "show_read_rect_banner" -> MMKV.defaultMMKV().encode("show_read_rect_banner", it.configVal?.toInt() ?: 0)
                    "show_comic_read_rect_banner_interval" -> MMKV.defaultMMKV().encode("show_comic_read_rect_banner_interval", it.configVal?.toInt() ?: 5)
                    "show_novel_read_rect_banner_interval" -> MMKV.defaultMMKV().encode("show_novel_read_rect_banner_interval", it.configVal?.toInt() ?: 5)
                    else -> {}
                }
            }
        }

        // The sticker groups are kept as JSON under key_sticker_list, for the sticker picker.
        if (stickerResult is ApiResult.Success) {
            MMKV.defaultMMKV().encode("key_sticker_list", Gson().toJson(stickerResult.data))
        } else {
            // Removing the old list means a failed fetch leaves no stale stickers behind.
            MMKV.defaultMMKV().removeValueForKey("key_sticker_list")
        }

        // Refresh the push token once the public config has been stored
        launcher.viewModelScope.launch {
            // This coroutine is not a child of the `fetch` scope, so `fetch` returns without
            // waiting for it.
            val pushTokenOld = MMKV.defaultMMKV().decodeString("push_token_old")
            val pushTokenNew = MMKV.defaultMMKV().decodeString("push_token_new")
            val userId = MMKV.defaultMMKV().decodeString("key_user_id")
            
            // With no user id, no token request is sent. configResult is set to true on every
            // path, whatever the result.
            if (userId == null || userId.isBlank()) {
                launcher.configResult.value = true
                return@launch
            }

            // Either token may be null when nothing was stored under its key.
            val pushTokenRequest = EntityPushTokenRequest(pushTokenOld, pushTokenNew)
            val pushTokenResult = withContext(Dispatchers.IO) { RefreshPushTokenCall(launcher.repLauncher, pushTokenRequest)() }

            if (pushTokenResult is ApiResult.Success) {
                launcher.configResult.value = true
            } else {
                launcher.configResult.value = true
            }
        }
    }
}

fun VMLauncher.publicConfig() {
    // `with` brings the fetcher into scope, so its member extension `fetch` can run on the
    // `launch` block's `CoroutineScope`.
    viewModelScope.launch { with(PublicConfigFetcher(this@publicConfig)) { fetch() } }
}
