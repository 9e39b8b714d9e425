package com.dortabex.novel.browse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.util.AppUtil
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityFeedback
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import java.io.File

class FeedbackTest : BrowseTest() {
    @Test
    fun textAndTwoPicturesAreSentThenTheScreenCloses() {
        signUp()
        shadowOf(app).grantPermissions(*AppUtil.PERMISSIONS)
        // As the Me tab starts it
        val extras = Bundle().apply { putString("arg_0", ""); putString("arg_1", ""); putString("arg_2", ""); putInt("arg_3", 0) }
        val activity = open(ActivityFeedback::class.java, Intent(app, ActivityFeedback::class.java).putExtras(extras))
        // The "add" cell opens the picker
        activity.binding.imageList.row(0).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, picker.intent.component!!.className)
        val pictures = (1..2).map { File(app.cacheDir, "shot$it.jpg").apply { writeBytes(byteArrayOf(1, 2, it.toByte())) }.path }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, ArrayList(pictures)))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The pictures and the "add" cell
        assertEquals(3, activity.imageAdapter.itemCount)
        activity.binding.feedback.setText("The last chapter is missing.")
        activity.onOptionsItemSelected(RoboMenuItem(R.id.send))
        until { activity.isFinishing }
        assertEquals(1, ShadowToast.shownToastCount())
        val sent = serverState<List<Map<String, Any>>>("feedback").last()
        assertEquals("The last chapter is missing.", sent["content"])
        assertEquals(2, (sent["files"] as List<*>).size)
    }

    @Test
    fun aNewPickReplacesTheOldPicturesAndBlankTextSendsNothing() {
        shadowOf(app).grantPermissions(*AppUtil.PERMISSIONS)
        val activity = open(ActivityFeedback::class.java)
        fun pick(vararg paths: String) {
            activity.binding.imageList.row(0).performClick()
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, arrayListOf(*paths)))
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        pick("/a.jpg", "/b.jpg")
        assertEquals(listOf<Any>(0, "/a.jpg", "/b.jpg"), activity.imageAdapter.images)
        pick("/d.jpg")
        assertEquals(listOf<Any>(0, "/d.jpg"), activity.imageAdapter.images)
        val sent = serverState<List<*>>("feedback").size
        activity.onOptionsItemSelected(RoboMenuItem(R.id.send))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertEquals(sent, serverState<List<*>>("feedback").size)
    }
}
