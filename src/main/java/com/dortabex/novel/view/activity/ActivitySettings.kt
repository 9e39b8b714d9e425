/*
 * A settings screen that binds eleven views by hand and reads the UI and source language codes
 * from the default MMKV store when the activity is constructed. initData shows the labels for
 * those codes and routes eight views' clicks to onClick. onClick opens the password or
 * account-deletion screens, shows single-choice language dialogs, asks before logging out, or
 * clears the cache in the book view model's scope. Both language dialogs are kept in fields so
 * onDestroy can dismiss them.
 */
package com.dortabex.novel.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.base.ActivityBase
import app.databinding.SettingsBinding
import dialog.DialogCancelListener
import app.binding.DialogClickHandler
import app.binding.SourceLanguageClickListener
import app.binding.UiLanguageClickListener
import util.ViewUtils
import account.coroutines.clearComicCacheTask
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.dortabex.novel.viewmodel.VMBook
import kotlinx.coroutines.launch

class ActivitySettings : ActivityBase() {

    lateinit var vb: SettingsBinding
    /**
     * Read once at construction; "en" is used both when the key is absent and when decodeString
     * returns null.
     */
    @JvmField var uiLanguage: String = MMKV.defaultMMKV().decodeString("key_ui_language", "en") ?: "en"
    /**
     * Inside createContentView a local TextView also named sourceLanguage shadows this field, so
     * the field is not visible there.
     */
    @JvmField var sourceLanguage: String = MMKV.defaultMMKV().decodeString("key_request_language", "en") ?: "en"
    /**
     * Reassigned on every click of the language row, so only the latest dialog is held for
     * onDestroy to dismiss.
     */
    var uiLanguageDialog: AlertDialog? = null
    var sourceLanguageDialog: AlertDialog? = null
    /**
     * Created lazily on first access, which here happens only in the cleanCache branch of onClick.
     */
    private val bookViewModel by viewModels<VMBook>()

    override fun createContentView(): View {
        // Binds the layout by hand and reports the first missing view id.
        val view = layoutInflater.inflate(R.layout.activity_settings, null, false)
        // Same pattern as the search screen: missingId always holds the id of the lookup in
        // progress, and the throw below reports it.
        var missingId = R.id.changePassword
        val changePassword = ViewBindings.findChildViewById<TextView>(view, R.id.changePassword)
        if (changePassword != null) {
            missingId = R.id.cleanCache
            val cleanCache = ViewBindings.findChildViewById<TextView>(view, R.id.cleanCache)
            if (cleanCache != null) {
                missingId = R.id.currentLanguage
                val currentLanguage = ViewBindings.findChildViewById<TextView>(view, R.id.currentLanguage)
                if (currentLanguage != null) {
                    missingId = R.id.currentSourceLanguage
                    val currentSourceLanguage = ViewBindings.findChildViewById<TextView>(view, R.id.currentSourceLanguage)
                    if (currentSourceLanguage != null) {
                        missingId = R.id.deleteAccount
                        val deleteAccount = ViewBindings.findChildViewById<Button>(view, R.id.deleteAccount)
                        if (deleteAccount != null) {
                            missingId = R.id.downloadPath
                            val downloadPath = ViewBindings.findChildViewById<TextView>(view, R.id.downloadPath)
                            if (downloadPath != null) {
                                missingId = R.id.language
                                val language = ViewBindings.findChildViewById<TextView>(view, R.id.language)
                                if (language != null) {
                                    missingId = R.id.logout
                                    val logout = ViewBindings.findChildViewById<Button>(view, R.id.logout)
                                    if (logout != null) {
                                        missingId = R.id.manageNotification
                                        val manageNotification = ViewBindings.findChildViewById<TextView>(view, R.id.manageNotification)
                                        if (manageNotification != null) {
                                            missingId = R.id.sourceLanguage
                                            val sourceLanguage = ViewBindings.findChildViewById<TextView>(view, R.id.sourceLanguage)
                                            if (sourceLanguage != null) {
                                                missingId = R.id.toolbar
                                                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                                                if (toolbar != null) {
                                                    vb = SettingsBinding(
                                                        view as ConstraintLayout,
                                                        changePassword,
                                                        cleanCache,
                                                        currentLanguage,
                                                        currentSourceLanguage,
                                                        deleteAccount,
                                                        downloadPath,
                                                        language,
                                                        logout,
                                                        manageNotification,
                                                        sourceLanguage,
                                                        toolbar
                                                    )
                                                    return vb.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun handleExtras(extras: Bundle?) = Unit

    override fun setListeners() = Unit

    override fun initViews() = Unit

    override fun initData() {
        ViewUtils.setupToolbar(this, vb.toolbar, getString(R.string.settings))
        // downloadPath and manageNotification are registered here, but onClick has no branch for
        // them, so their clicks reach only super.onClick.
        ViewUtils.setOnClickListeners(
            this,
            arrayOf<View>(
                vb.changePassword,
                vb.cleanCache,
                vb.manageNotification,
                vb.language,
                vb.sourceLanguage,
                vb.downloadPath,
                vb.logout,
                vb.deleteAccount,
            ),
            this
        )
        // Shows the values read at construction; a code that showLanguage does not recognise
        // leaves that TextView's text unchanged.
        showLanguage(vb.currentLanguage, uiLanguage)
        showLanguage(vb.currentSourceLanguage, sourceLanguage)
    }

    /**
     * Maps a two-letter code to a string resource; any other code, for example "ja", returns early
     * without touching target.
     */
    fun showLanguage(target: TextView, code: String) {
        val label = when (code) {
            "zh" -> R.string.chinese
            "en" -> R.string.english
            "es" -> R.string.spanish
            "fr" -> R.string.french
            "de" -> R.string.german
            "it" -> R.string.italian
            "pt" -> R.string.portuguese
            "ru" -> R.string.russian
            else -> return
        }
        // This overload takes a string resource id and shows the text it resolves to.
        target.setText(label)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Views are matched by equality; a view with no branch, or a null v, does nothing beyond
        // super.onClick.
        when (v) {
            vb.changePassword -> {
                startActivity(Intent(this, ActivityChangePassword::class.java))
            }

            vb.language -> {
                // codes and labels must stay in the same order, because the dialog's index maps
                // straight into codes. "zh" is not offered here, although showLanguage handles
                // it.
                val codes = arrayOf("en", "es", "de", "ru", "it", "pt", "fr")
                val labels = arrayOf(
                    getString(R.string.english),
                    getString(R.string.spanish),
                    getString(R.string.german),
                    getString(R.string.russian),
                    getString(R.string.italian),
                    getString(R.string.portuguese),
                    getString(R.string.french),
                )
                // indexOf gives -1 when uiLanguage is not in codes (for example "zh"), and a
                // checked index of -1 shows the dialog with nothing preselected.
                val checkedItem = codes.indexOf(uiLanguage)
                // The listener gets the same codes array the labels were built in parallel with.
                uiLanguageDialog = MaterialAlertDialogBuilder(this)
                    .setSingleChoiceItems(labels, checkedItem, UiLanguageClickListener(this, codes))
                    .create()
                uiLanguageDialog?.show()
            }

            vb.sourceLanguage -> {
                // The stored value is a comma-separated list; "en, es" splits and trims to ["en",
                // "es"].
                val allowed = MMKV.defaultMMKV().decodeString("key_allow_source_language", "")
                    ?.split(",")
                    ?.map { it.trim() }
                    ?.toTypedArray()
                    ?: emptyArray()
                // labels stays index-aligned with allowed; "en" and any unrecognised code both
                // show as English, so two entries can carry the same label.
                val labels = allowed.map {
                    when (it) {
                        "zh" -> getString(R.string.chinese)
                        "es" -> getString(R.string.spanish)
                        "ru" -> getString(R.string.russian)
                        "fr" -> getString(R.string.french)
                        "de" -> getString(R.string.german)
                        "it" -> getString(R.string.italian)
                        "pt" -> getString(R.string.portuguese)
                        else -> getString(R.string.english)
                    }
                }.toTypedArray()
                // Unlike the UI-language dialog, the first entry is preselected when
                // sourceLanguage is not in the allowed list.
                val checkedItem = allowed.indexOf(sourceLanguage).coerceAtLeast(0)
                // The listener receives the same allowed array the labels came from, so a chosen
                // index maps back to its code.
                sourceLanguageDialog = MaterialAlertDialogBuilder(this)
                    .setSingleChoiceItems(labels, checkedItem, SourceLanguageClickListener(this, allowed))
                    .create()
                sourceLanguageDialog?.show()
            }

            vb.logout -> {
                // A confirmation dialog; the positive button is handled by
                // DialogClickHandler(this, 1). This dialog is not stored, so onDestroy does not
                // dismiss it.
                AlertDialog.Builder(this)
                    .setMessage(R.string.logout)
                    .setPositiveButton(R.string.ok, DialogClickHandler(this, 1))
                    .setNegativeButton(R.string.cancel, DialogCancelListener)
                    .create()
                    .show()
            }

            vb.deleteAccount -> {
                startActivity(Intent(this, ActivityDeleteAccount::class.java))
            }

            vb.cleanCache -> {
                // Launched in the view model's scope, so the task can outlive a configuration
                // change and is cancelled when the view model is cleared.
                bookViewModel.viewModelScope.launch { bookViewModel.clearComicCacheTask() }
            }
        }
    }

    override fun onDestroy() {
        // The dialogs are dismissed before super.onDestroy so that no dialog window stays attached
        // to the destroyed activity.
        uiLanguageDialog?.dismiss()
        sourceLanguageDialog?.dismiss()
        super.onDestroy()
    }
}
