/*
 * Tests the profile editing screen: renaming through its bottom sheet, and setting an avatar from
 * a picked image. The rename is checked on the screen, in MMKV and on the server. The avatar path
 * runs from the picker result through an upload, and the stored profile URL is then compared with
 * the server's headPic.
 */
package com.dortabex.novel.account

import android.app.Activity
import android.content.Intent
import android.view.View
import app.util.AppUtil
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityEditUserinfo
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Issue 11: edit profile (from the user page): rename through the sheet, upload an avatar. */
class EditUserinfoTest : AppTest() {
    @Test
    fun renameThroughTheUsernameSheet() {
        val name = signUp()
        val activity = start(ActivityEditUserinfo::class.java)
        assertEquals(name, activity.binding.username.text.toString())
        activity.binding.itemUsername.performClick()
        assertTrue(activity.bottomSheet!!.isShowing)
        val sheet = activity.editUsernameBinding!!
        // The sheet's done action is the end icon of its text input layout, found by its Material
        // id.
        val done = sheet.tilUsername.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
        // An empty name is rejected with a toast before anything is sent.
        sheet.editUsername.setText("")
        done.performClick()
        assertEquals(app.getString(R.string.error_username_null), toast())
        // The keyboard timer must already exist once the sheet is showing.
        assertNotNull("the keyboard timer starts when the sheet shows", activity.countDownTimer)
        // Taking nanoTime modulo 10^8 keeps the name to at most nine characters, e.g. "r12345678".
        val newName = "r" + System.nanoTime() % 100000000
        sheet.editUsername.setText(newName)
        done.performClick()
        // Waiting for the sheet to close lets the rename finish before the three stores are read.
        until { !activity.bottomSheet!!.isShowing }
        assertEquals(newName, kv.decodeString("key_user_name"))
        assertEquals(newName, activity.binding.username.text.toString())
        assertEquals(newName, account()!!.userName)
    }

    @Test
    fun anAvatarPickedInMatisseIsUploaded() {
        signUp()
        // The permissions in AppUtil.PERMISSIONS are granted before the tap that starts the
        // picker.
        shadowOf(app).grantPermissions(*AppUtil.PERMISSIONS)
        val activity = start(ActivityEditUserinfo::class.java)
        activity.binding.itemUserProfile.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, picker.intent.component!!.className)
        // Writes a three-byte file to the cache directory; its path is fed back as the picker's
        // selection.
        val picture = File(app.cacheDir, "face.jpg").apply { writeBytes(byteArrayOf(0xff.toByte(), 0xd8.toByte(), 1)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, arrayListOf(picture.path)))
        // The stored profile becomes an upload URL: the server's headPic followed by a ?t= query.
        until { kv.decodeString("key_user_profile")!!.contains("/upload/") }
        assertTrue(kv.decodeString("key_user_profile")!!.startsWith(account()!!.headPic + "?t="))
    }
}
