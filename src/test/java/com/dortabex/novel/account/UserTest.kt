/*
 * Tests a user's own page: the header, the edit button, a cover upload, and the two tabs of
 * followed books and comments. Data is set up through VMBook and VMComment before the page opens.
 * The tabs' fragments are reached through page, which must lay out the pager before those
 * fragments exist. The comment tab is driven down to its popup menu's delete action.
 */
package com.dortabex.novel.account

import account.coroutines.submitComment
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.novel.fragment.CommentFragment
import app.novel.fragment.UserSubscribeFragment
import app.util.AppUtil
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityEditUserinfo
import com.dortabex.novel.view.activity.ActivityUser
import com.dortabex.novel.viewmodel.VMBook
import com.dortabex.novel.viewmodel.VMComment
import com.zhihu.matisse.ui.MatisseActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Issue 11: the user page (arg_0 the user id): header, cover upload, and its two tabs. */
class UserTest : AppTest() {
    /**
     * Selects the tab, measures and lays out the pager at 1080 square, then idles the looper so
     * the fragment for that position is created; position 0 is UserSubscribeFragment, any other is
     * CommentFragment.
     */
    private fun ActivityUser.page(position: Int): Fragment {
        vb.viewPager.currentItem = position
        val spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        vb.viewPager.measure(spec, spec)
        vb.viewPager.layout(0, 0, 1080, 1080)
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.first { if (position == 0) it is UserSubscribeFragment else it is CommentFragment }
    }

    @Test
    fun ownPageShowsTheHeaderEditsAndUploadsACover() {
        val name = signUp()
        shadowOf(app).grantPermissions(*AppUtil.PERMISSIONS)
        // The page gets the signed-up user's id; its header fills in asynchronously, so the name
        // is waited for.
        val activity = start(ActivityUser::class.java, kv.decodeString("key_user_id")!!)
        until { activity.vb.username.text.toString() == name }
        // On one's own page the edit button is visible, and it starts the edit screen for a
        // result.
        assertEquals(View.VISIBLE, activity.vb.editUserInfo.visibility)
        activity.vb.editUserInfo.performClick()
        assertEquals(ActivityEditUserinfo::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        // Tapping the cover starts the picker for a result; the returned path is uploaded, and the
        // server's bgCover ends up as an upload URL.
        activity.vb.backgroundImage.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, picker.intent.component!!.className)
        val picture = File(app.cacheDir, "cover.jpg").apply { writeBytes(byteArrayOf(0xff.toByte(), 0xd8.toByte(), 2)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, arrayListOf(picture.path)))
        until { account()?.bgCover?.contains("/upload/") == true }
    }

    @Test
    fun theTabsShowFollowedBooksAndCommentsWhichCanBeDeleted() {
        signUp()
        val uid = kv.decodeString("key_user_id")!!
        // Follows book 101 and posts a three-star comment before the page opens, so each tab
        // should show one item.
        VMBook(app).subscribeBook(true, "101")
        val comments = VMComment(app).apply { bookId = "101" }
        val text = "On my page " + System.nanoTime()
        comments.viewModelScope.launch { comments.submitComment(3f, ed(text)) }
        // Awaiting commentSentLiveData makes sure the comment exists on the server before the page
        // loads.
        comments.commentSentLiveData.await()
        val activity = start(ActivityUser::class.java, uid)
        // The tab titles come in a fixed order, and page relies on it: position 0 is Following,
        // position 1 is Comments.
        assertEquals(listOf("Following", "Comments"), (0..1).map { activity.vb.tabLayout.getTabAt(it)!!.text.toString() })
        val followed = activity.page(0) as UserSubscribeFragment
        until { followed.adapterUserSubscribe.itemCount == 1 }
        val mine = activity.page(1) as CommentFragment
        until { mine.adapter.itemCount == 1 }
        val list = mine.requireView().findViewById<RecyclerView>(R.id.list)
        // The like count on the row reads 1 right after the tap, before the server's isLiked is
        // seen as true.
        list.row(0).findViewById<View>(R.id.commentLike).performClick()
        assertEquals("1", list.row(0).findViewById<TextView>(R.id.commentLike).text.toString())
        until { bookComments().first { it.content == text }.isLiked == true }
        // After the more button is tapped, the fragment's private popupMenu is read by reflection
        // and its delete action is run directly.
        list.row(0).findViewById<View>(R.id.commentMore).performClick()
        (CommentFragment::class.java.getDeclaredField("popupMenu").apply { isAccessible = true }.get(mine) as PopupMenu).menu.performIdentifierAction(R.id.delete, 0)
        // Deleting empties the comments tab and removes the comment from the book's comments on
        // the server.
        until { mine.adapter.itemCount == 0 }
        assertTrue(bookComments().none { it.content == text })
    }
}
