/*
 * Combines the book API handle with device helpers. The ad gate reads three strings from the
 * default MMKV store and checks the user's country and the device brand against comma-separated
 * lists. The remaining helpers convert dp to pixels (e.g. 48 dp at density 2.0 is 96 px), hide the
 * system bars and open the ranking screen.
 */
package app.repository

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.Window
import app.api.ApiClient
import app.api.NovelApiService
import com.dortabex.novel.view.activity.ActivityRanking
import com.tencent.mmkv.MMKV

/**
 * Books, chapters, shelf and history calls go through [api], the app's one NovelApiService; read on
 * each use, so a base URL set after this is created still applies. Also says whether ads may show.
 */
class BookRepository {
    val api: NovelApiService get() = ApiClient.api

    /**
     * Ads are Huawei's: they may show only where the config the launcher stored says Huawei serves
     * them, i.e. the user's country is listed in huawei_support_country and the device brand in
     * huawei_support_device_brand (comma-separated, any case). Nothing stored means no ads.
     */
    fun isAdEnabled(): Boolean {
        // Each missing key reads as "", and an empty country or brand never matches, so either one
        // being absent keeps ads off.
        val country = MMKV.defaultMMKV().decodeString("user_country", "") ?: ""
        val countries = MMKV.defaultMMKV().decodeString("huawei_support_country", "") ?: ""
        val brands = MMKV.defaultMMKV().decodeString("huawei_support_device_brand", "") ?: ""
        return listed(countries, country) && listed(brands, Build.BRAND ?: "")
    }

    /** The launcher's open-app ad follows the same rule as every other ad. */
    fun canShowOpenAd(): Boolean = isAdEnabled()

    /**
     * Example: the list "US, br" with the value "BR" splits into "US" and " br", trims to "br" and
     * matches ignoring case. A blank value is rejected before any split.
     */
    private fun listed(list: String, value: String) =
        value.isNotBlank() && list.split(",").any { it.trim().equals(value, ignoreCase = true) }

    /** dp to pixels at the screen's density (the readers' fixed row heights). */
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** Immersive reading: hides the status and navigation bars until the user swipes them back. */
    fun hideSystemBars(window: Window?) {
        // A null window or decor view skips the call. With IMMERSIVE_STICKY, a swipe shows the
        // bars only for a moment before they hide again.
        window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /** A home module's "more" ([type]: the module's kind) opens the full ranked lists. */
    fun onTagClick(type: Int, context: Context) {
        // type is never read, so every module's "more" opens the same ActivityRanking screen.
        context.startActivity(Intent(context, ActivityRanking::class.java))
    }
}
