/*
 * Runs the app's process-wide startup. It initializes MMKV, applies the stored night mode, records
 * the first-launch time and device language, and picks a default UI language. For non-VIP users
 * with ads enabled it starts lifecycle observation. It also trims Glide's memory cache under
 * memory pressure. ActivityBase later reads the UI language chosen here.
 */
package com.dortabex.novel.base

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import com.dortabex.novel.ad.ObserveAppLifecycle
import app.repository.BookRepository
import ui.ApplicationBase

class BaseApplication : ApplicationBase() {
    override fun onCreate() {
        super.onCreate()
        // Must run before any defaultMMKV call here or in activities.
        MMKV.initialize(this)
        val isDarkMode = MMKV.defaultMMKV().decodeBool("key_is_dark_mode")
        if (isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // decodeLong returns 0 for a missing key, so the timestamp is written only on first
        // launch.
        if (MMKV.defaultMMKV().decodeLong("first_launch_millisecond") == 0L){
            MMKV.defaultMMKV().encode("first_launch_millisecond",System.currentTimeMillis())
        }
        val language=MMKV.defaultMMKV().decodeString("key_ui_language")
        // Filled only when empty, so a language the user picked is kept. For example, device
        // language "pt" stores "pt", while "ja" falls through to "en".
        if (language.isNullOrBlank()){
            val locale=resources.configuration.locales[0]
            val languageName=locale.language
            if (languageName.contains("ru")){
                MMKV.defaultMMKV().encode("key_ui_language","ru")
            }else if (languageName.contains("de")){
                MMKV.defaultMMKV().encode("key_ui_language","de")
            }else if (languageName.contains("it")){
                MMKV.defaultMMKV().encode("key_ui_language","it")
            }else if (languageName.contains("pt")){
                MMKV.defaultMMKV().encode("key_ui_language","pt")
            }else if (languageName.contains("es")){
                MMKV.defaultMMKV().encode("key_ui_language","es")
            }else if (languageName.contains("fr")){
                MMKV.defaultMMKV().encode("key_ui_language","fr")
            }else{
                MMKV.defaultMMKV().encode("key_ui_language","en")
            }
        }
        // Uses system resources rather than the app's, so this reflects the device locale even
        // after the app locale override, for example "en-US".
        val locale=Resources.getSystem().configuration.locales[0]
        MMKV.defaultMMKV().encode("key_phone_language","${locale.language}-${locale.country}")

        // A missing key defaults to 0 and counts as non-VIP.
        if (MMKV.defaultMMKV().decodeInt("key_user_vip", 0) == 0) {
            val bookRepository=BookRepository()
            if (bookRepository.isAdEnabled()){
                ObserveAppLifecycle(this)
            }
        }
        this.registerComponentCallbacks(memoryCallbacks)
    }

    private val memoryCallbacks : ComponentCallbacks2 = object : ComponentCallbacks2{
        override fun onTrimMemory(level: Int) {
            // When the UI is hidden, the whole memory cache is cleared first. Every level is then
            // passed on to Glide's own trimming.
            if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN){
                Glide.get(this@BaseApplication).clearMemory()
            }
            Glide.get(this@BaseApplication).trimMemory(level)
        }

        override fun onConfigurationChanged(newConfig: Configuration) {

        }

        override fun onLowMemory() {
            Glide.get(this@BaseApplication).clearMemory()
        }

    }

}
