/*
 * Exercises the settings screen: picking the UI and source languages from their dialogs, logging
 * out, opening the password and account screens, and cleaning the comic cache. Choices are checked
 * in the stored values and by the ActivityMain restart intent that assertMainRestarted reads. The
 * shadow hands out started activities in order, so each assertion consumes the next start.
 */
package com.dortabex.novel.browse

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityChangePassword
import com.dortabex.novel.view.activity.ActivityDeleteAccount
import com.dortabex.novel.view.activity.ActivityLauncher
import com.dortabex.novel.view.activity.ActivityMain
import com.dortabex.novel.view.activity.ActivitySettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class SettingsTest : AppTest() {
    private fun settings() = start(ActivitySettings::class.java)

    /**
     * Takes the next started intent and requires it to be ActivityMain with
     * FLAG_ACTIVITY_CLEAR_TOP among its flags.
     */
    private fun assertMainRestarted(activity: ActivitySettings) {
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityMain::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun uiLanguageIsSavedShownAndMainRestarted() {
        val activity = settings()
        assertEquals("English", activity.vb.currentLanguage.text)
        activity.vb.language.performClick()
        val list = activity.uiLanguageDialog!!.listView
        // Seven UI languages are offered. Position 6 is stored as fr and shown as French.
        assertEquals(7, list.adapter.count)
        list.performItemClick(null, 6, 6)
        assertEquals("fr", kv.decodeString("key_ui_language"))
        assertEquals("French", activity.vb.currentLanguage.text)
        assertMainRestarted(activity)
        val main = start(ActivityMain::class.java)
        // A freshly started ActivityMain now titles the novel tab in French.
        assertEquals("Romans", main.vb.bottomNavigation.menu.findItem(R.id.fragmentHomeNovel).title)
    }

    @Test
    fun sourceLanguageComesFromTheAllowedList() {
        // Only the allowed source languages are offered: "en,fr" gives two rows, and index 1 is
        // French.
        kv.encode("key_allow_source_language", "en,fr")
        val activity = settings()
        activity.vb.sourceLanguage.performClick()
        val list = activity.sourceLanguageDialog!!.listView
        assertEquals(2, list.adapter.count)
        list.performItemClick(null, 1, 1)
        assertEquals("fr", kv.decodeString("key_request_language"))
        assertEquals("French", activity.vb.currentSourceLanguage.text)
        assertMainRestarted(activity)
    }

    @Test
    fun portugueseStaysTheSourceLanguageAfterTheNextLaunch() {
        // A launch counts as done once the launcher activity finishes.
        val launch = { start(ActivityLauncher::class.java).let { until { it.isFinishing } } }
        launch()
        val activity = settings()
        activity.vb.sourceLanguage.performClick()
        activity.sourceLanguageDialog!!.listView.performItemClick(null, 2, 2)
        // The second launch must not replace the pt that was picked at index 2.
        launch()
        assertEquals("pt", kv.decodeString("key_request_language"))
    }

    @Test
    fun logoutRemovesTheUserAfterConfirming() {
        val keys = listOf("key_user_token", "key_user_id", "key_user_name", "key_user_profile", "key_user_vip")
        // Every user key is set so that each one can be checked for removal.
        keys.forEach { kv.encode(it, "1") }
        // key_ui_language is set to show that logout keeps it.
        kv.encode("key_ui_language", "en")
        val activity = settings()
        activity.vb.logout.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the confirmed logout finish before the keys are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The key name is the failure message, so a kept key is named.
        keys.forEach { assertFalse(it, kv.containsKey(it)) }
        assertEquals("en", kv.decodeString("key_ui_language"))
        assertMainRestarted(activity)
    }

    @Test
    fun passwordAndAccountRowsOpenTheirScreens() {
        val activity = settings()
        activity.vb.changePassword.performClick()
        assertEquals(ActivityChangePassword::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.vb.deleteAccount.performClick()
        assertEquals(ActivityDeleteAccount::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Nothing beyond the two screens was started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun cleanCacheDeletesTheComicPieces() {
        // A piece under comic_image_fragment_cache/1. The test then waits until the parent
        // directory, comic_image_fragment_cache itself, is gone.
        val cache = File(app.cacheDir, "comic_image_fragment_cache/1")
        cache.mkdirs()
        File(cache, "0.webp").writeText("x")
        val activity = settings()
        activity.vb.cleanCache.performClick()
        until { !cache.parentFile!!.exists() }
    }
}
