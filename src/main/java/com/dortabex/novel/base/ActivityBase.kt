/*
 * Makes every activity start in the UI language stored in MMKV, and fixes the order of its setup
 * hooks. attachBaseContext builds a locale-specific configuration context before the activity
 * attaches. onCreate then runs the abstract hooks in turn: extras, content view, views, data,
 * listeners. Subclasses fill in those hooks, and neither override can be replaced.
 */
package com.dortabex.novel.base

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.LocaleList
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mmkv.MMKV
import ui.AppContextHolder
import java.util.Locale

abstract class ActivityBase : AppCompatActivity(), View.OnClickListener {

    abstract fun createContentView(): View

    /**
     * Read again on each access, so it always reflects the current stored value. A missing key
     * reads as false.
     */
    val isComicShown: Boolean
        get() = MMKV.defaultMMKV().decodeBool("key_show_comic")

    final override fun attachBaseContext(newBase: Context) {
        val contextHolder=AppContextHolder(newBase)
        // Falls back to "en" both when the key is absent and when decoding yields null.
        val language=MMKV.defaultMMKV().decodeString("key_ui_language","en") ?: "en"
        val locale=Locale(language)
        val resources=contextHolder.context.applicationContext.resources
        val configuration=resources.configuration
        val localeList=LocaleList(locale)
        // Sets the process-wide default, so locale-dependent formatting elsewhere follows the
        // chosen language.
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        val context=contextHolder.context.createConfigurationContext(configuration)
        // Also updates the application resources, so strings loaded through the application
        // context match this activity.
        resources.updateConfiguration(configuration, resources.displayMetrics)
        super.attachBaseContext(ContextWrapper(context))
    }

    // False for de, it, pt, es and fr; true for any other or missing request language
    fun isRequestLanguageSupported():Boolean{
        val requestLanguage = MMKV.defaultMMKV().decodeString("key_request_language")
        return requestLanguage != "de" && requestLanguage != "it"
                && requestLanguage != "pt" && requestLanguage != "es" && requestLanguage != "fr"
    }



    /**
     * Final to fix the hook order: extras are read before the content view is built, and views
     * exist before initData and setListeners run.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleExtras(intent.extras)
        val contentView = createContentView()
        setContentView(contentView)
        initViews()
        initData()
        setListeners()
    }

    /**
     * The toolbar up arrow closes the activity, and super still decides the returned value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Empty default, so subclasses override it only when they register themselves as a click
     * listener.
     */
    override fun onClick(v: View?) {
    }

    abstract fun initData()

    abstract fun handleExtras(extras: Bundle?)

    abstract fun initViews()

    abstract fun setListeners()
}
