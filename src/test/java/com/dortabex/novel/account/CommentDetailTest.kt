/*
 * Exercises the comment detail screen: a comment is posted on a book's comment list, its row is
 * tapped, and the detail activity is built from the intent the list started for a result. The
 * shared text field ties each test's post to the later lookups in bookComments, so openDetail must
 * run before any check that uses text. One test sends blank and real replies and likes a reply;
 * the other likes and unlikes the top comment and follows its avatar and picture to the user and
 * gallery screens.
 */
package com.dortabex.novel.account

import account.coroutines.publicConfig
import android.content.Intent
import app.databinding.CommentItemBinding
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityCommentDetail
import com.dortabex.novel.view.activity.ActivityCommentList
import com.dortabex.novel.view.activity.ActivityGallery
import com.dortabex.novel.view.activity.ActivityUser
import com.dortabex.novel.viewmodel.VMLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Issue 10: a comment and its replies, opened from the comment list for a result. */
class CommentDetailTest : AppTest() {
    /**
     * Holds the content of the comment that openDetail posted; it is set on every call, so lookups
     * by content find this run's comment.
     */
    private lateinit var text: String

    /** Posts a comment (with sticker 11 when [sticker]) on the list and opens it as the list does. */
    private fun openDetail(sticker: Boolean = false): ActivityCommentDetail {
        val list = start(ActivityCommentList::class.java, "101", "", "A book")
        // System.nanoTime makes the text unique, e.g. "Top 123456789", so matching by content
        // picks this comment among the others on book 101.
        text = "Top " + System.nanoTime()
        if (sticker) list.viewModel.selectedSticker = com.dortabex.novel.api.entity.EntitySticker(id = "11")
        list.binding.ratingBar.rating = 5f
        list.binding.viewComment.comment.setText(text)
        list.binding.viewComment.sendComment.performClick()
        // Waits until the new comment is the first row, because row 0 is the one tapped next and
        // opening any other comment would break the checks on text.
        until { list.adapter.snapshot().firstOrNull()?.content == text }
        list.binding.commentList.row(0).performClick()
        // The list starts the detail screen for a result, so the intent comes from the
        // started-for-result record and is reused to build the detail activity.
        val intent: Intent = shadowOf(list).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(ActivityCommentDetail::class.java, intent).setup().get()
    }

    @Test
    fun aReplyIsSentThenTheInputClearsAndTheRepliesShowIt() {
        signUp()
        val detail = openDetail()
        // The header of the detail screen shows the comment that was tapped.
        assertEquals(text, detail.vb.ogComment.comment.text.toString())
        // Whitespace-only input counts as empty: it shows the null-comment toast and nothing is
        // sent.
        detail.vb.viewComment.comment.setText("   ")
        detail.vb.viewComment.sendComment.performClick()
        assertEquals(app.getString(R.string.error_comment_null), toast())
        detail.vb.viewComment.comment.setText("A reply")
        detail.vb.viewComment.sendComment.performClick()
        until { detail.adapter.snapshot().any { it?.content == "A reply" } }
        // After a reply is sent the input is cleared, and the server's copy of the parent comment
        // lists that reply as its only sub comment.
        assertEquals("", detail.vb.viewComment.comment.text.toString())
        assertEquals(listOf("A reply"), bookComments().first { it.content == text }.sub!!.map { it.content })
        // a second reply reloads the replies; a like on the first shows on its row
        detail.vb.subCommentList.row(0)
        detail.vb.viewComment.comment.setText("Another reply")
        detail.vb.viewComment.sendComment.performClick()
        until { detail.adapter.snapshot().any { it?.content == "Another reply" } }
        // The row is bound again inside the wait rather than kept, so the check reads whichever
        // view holds row 0 once the like is applied; after one like its count reads 1.
        CommentItemBinding.bind(detail.vb.subCommentList.row(0)).commentLike.performClick()
        until { CommentItemBinding.bind(detail.vb.subCommentList.row(0)).commentLike.text.toString() == "1" }
    }

    @Test
    fun likeAvatarAndPictureOfTheComment() {
        signUp()
        // The public config is awaited first, so it is in place before a comment with sticker 11
        // is posted.
        VMLauncher(app).apply { publicConfig() }.configResult.await()
        val detail = openDetail(sticker = true)
        // Each click is followed by a wait on the server's isLiked, so the second click is sent
        // only after the first has landed; the count reads 1 after the like.
        detail.vb.ogComment.commentLike.performClick()
        until { bookComments().first { it.content == text }.isLiked == true }
        assertEquals("1", detail.vb.ogComment.commentLike.text.toString())
        detail.vb.ogComment.commentLike.performClick()
        until { bookComments().first { it.content == text }.isLiked == false }
        // The avatar opens the author's user page, and the author is the signed-up user, so arg_0
        // carries key_user_id.
        detail.vb.ogComment.userProfile.performClick()
        val user = shadowOf(detail).nextStartedActivity
        assertEquals(ActivityUser::class.java.name, user.component!!.className)
        assertEquals(kv.decodeString("key_user_id"), user.getStringExtra("arg_0"))
        // The comment's picture comes from the sticker, and the gallery receives a list with
        // exactly one entry in arg_0.
        detail.vb.ogComment.commentImg.performClick()
        val gallery = shadowOf(detail).nextStartedActivity
        assertEquals(ActivityGallery::class.java.name, gallery.component!!.className)
        assertEquals(1, gallery.getStringArrayListExtra("arg_0")!!.size)
    }
}
