/*
 * Drives the feedback screen under Robolectric. Pictures are picked by answering the Matisse
 * picker's result, text is typed and send is pressed. The request bodies recorded on the way are
 * then checked. Each test starts the activity fresh. Whether the first click on row 0 opens the
 * picker or asks for permission depends on the permissions granted, or marked for a rationale,
 * before that click, so that setup has to come first.
 */
package com.dortabex.novel.browse

import android.app.Activity
import android.content.Intent
import app.util.AppUtil
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityFeedback
import com.google.gson.JsonParser
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import java.io.File

class FeedbackTest : AppTest() {
    @Test
    fun textAndTwoPicturesAreSentThenTheScreenCloses() {
        signUp()
        val calls = recordCalls()
        // Granting every permission in AppUtil.PERMISSIONS up front lets the add cell's click go
        // straight to the picker instead of a permission request.
        shadowOf(app).grantPermissions(*AppUtil.PERMISSIONS)
        // As the Me tab starts it
        val activity = start(ActivityFeedback::class.java, "", "", "", 0)
        // The "add" cell opens the picker
        activity.binding.imageList.row(0).performClick()
        // The picker is started for a result, so the test takes that pending start and answers it
        // itself with receiveResult.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, picker.intent.component!!.className)
        // Two small real files in the cache directory with different bytes (1,2,1 and 1,2,2), so
        // the upload has two distinct files to send.
        val pictures = (1..2).map { File(app.cacheDir, "shot$it.jpg").apply { writeBytes(byteArrayOf(1, 2, it.toByte())) }.path }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, ArrayList(pictures)))
        // Idling the main looper lets the activity handle the picker result before the adapter
        // count is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The pictures and the "add" cell
        assertEquals(3, activity.imageAdapter.itemCount)
        activity.binding.feedback.setText("The last chapter is missing.")
        activity.onOptionsItemSelected(RoboMenuItem(R.id.send))
        // Sending is asynchronous, so the screen finishing marks the end of the upload and the
        // report.
        until { activity.isFinishing }
        assertEquals(1, ShadowToast.shownToastCount())
        // calls is keyed by API path, and single() also requires the report endpoint to have been
        // hit exactly once.
        val sent = JsonParser.parseString(calls["user_report/create/"]!!.single()).asJsonObject
        assertEquals("The last chapter is missing.", sent["content"].asString)
        // the two tags the upload answered with
        assertEquals(2, sent["file_list"].asJsonArray.map { it.asString }.filter { it.isNotBlank() }.toSet().size)
    }

    @Test
    fun aNewPickReplacesTheOldPicturesAndBlankTextSendsNothing() {
        val calls = recordCalls()
        shadowOf(app).grantPermissions(*AppUtil.PERMISSIONS)
        val activity = start(ActivityFeedback::class.java)
        // pick repeats the whole flow: click the add cell, answer the picker, drain the looper.
        // Each call is one separate pick.
        fun pick(vararg paths: String) {
            activity.binding.imageList.row(0).performClick()
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, arrayListOf(*paths)))
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        pick("/a.jpg", "/b.jpg")
        // The add cell is held as the Int 0 at the head of images, followed by the picked paths,
        // so a pick of two paths gives [0, /a.jpg, /b.jpg].
        assertEquals(listOf<Any>(0, "/a.jpg", "/b.jpg"), activity.imageAdapter.images)
        pick("/d.jpg")
        // A second pick of one path replaces both earlier paths instead of appending, which leaves
        // [0, /d.jpg].
        assertEquals(listOf<Any>(0, "/d.jpg"), activity.imageAdapter.images)
        // No feedback text was ever set, so sending with pictures alone must neither finish the
        // screen nor reach user_report/create/.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.send))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertNull(calls["user_report/create/"])
    }

    @Test
    fun afterADenialTheAddCellAsksAgain() {
        val activity = start(ActivityFeedback::class.java)
        // No permission is granted and every one is marked as needing a rationale, so the click on
        // the add cell has to ask for them.
        AppUtil.PERMISSIONS.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        activity.binding.imageList.row(0).performClick()
        // The permission request made by that click carries request code 1.
        assertEquals(1, shadowOf(activity).lastRequestedPermission.requestCode)
    }
}
