/*
 * Builds a like and a reply on a comment through the app's own view model and API client. It then
 * opens the message screen as the comment's author and checks that the first tab shows both. Two
 * sign-ups make two users: the first writes the comment and the second likes and replies. The
 * author's id and token are saved from MMKV between the sign-ups and written back afterwards, so
 * the message screen loads the author's messages.
 */
package com.dortabex.novel.browse

import account.coroutines.submitComment
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.novel.fragment.MessageFragment
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityMessage
import com.dortabex.novel.view.activity.ActivityUser
import com.dortabex.novel.viewmodel.VMComment
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.api.ApiClient
import app.repository.CommentRepository
import app.repository.LikeCommentCall
import com.dortabex.novel.api.entity.request.EntityCreateCommentRequest
import com.dortabex.novel.api.entity.request.EntityLikeRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MessageTest : AppTest() {
    /**
     * The pager's fragments carry the tag f<position>. setCurrentItem attaches the fragment later,
     * so the test waits until the tagged one exists before casting it.
     */
    private fun openTab(position: Int): Pair<ActivityMessage, MessageFragment> {
        val activity = start(ActivityMessage::class.java)
        assertEquals(3, activity.vb.tabLayout.tabCount)
        activity.vb.viewPager.setCurrentItem(position, false)
        until { activity.supportFragmentManager.findFragmentByTag("f$position") != null }
        return activity to activity.supportFragmentManager.findFragmentByTag("f$position") as MessageFragment
    }

    /**
     * The first row of the fragment's R.id.list.
     */
    private fun MessageFragment.row() = requireView().findViewById<RecyclerView>(R.id.list).row(0)

    @Test
    fun aLikeAndAReplyShowInTheCommentTabAndTheAvatarOpensTheirAuthor() {
        signUp()
        val kv = MMKV.defaultMMKV()
        // Saved before the second signUp overwrites key_user_id and key_user_token.
        val author = kv.decodeString("key_user_id")!! to kv.decodeString("key_user_token")!!
        val comments = VMComment(app).apply { bookId = "101" }
        // submitComment runs in the view model's scope. Awaiting commentSentLiveData orders the
        // listing after the comment exists.
        comments.viewModelScope.launch { comments.submitComment(5f, SpannableStringBuilder("Lovely book")) }
        comments.commentSentLiveData.await()
        comments.getCommentListForBookInfo("101")
        // The new comment's id is what the like and the reply both point at.
        val cmtId = comments.commentsLiveData.await()!!.first().cmtId
        signUp()
        val liker = kv.decodeString("key_user_id")
        // Both calls are made as the second user and block, so they are done before the author's
        // id and token are restored.
        runBlocking { LikeCommentCall(CommentRepository(), EntityLikeRequest(bookId = "101", cmtId = cmtId))() }
        runBlocking { ApiClient.api.createComment(EntityCreateCommentRequest(content = "Thanks for sharing", replyId = cmtId)) }
        kv.encode("key_user_id", author.first)
        kv.encode("key_user_token", author.second)
        val (activity, fragment) = openTab(0)
        // Two messages are expected: the like and the reply.
        until { fragment.adapterMessageList.itemCount == 2 }
        // newest first: the reply, under the replied comment
        val row = fragment.row()
        assertEquals("Thanks for sharing", row.findViewById<TextView>(R.id.message).text.toString())
        assertEquals("Lovely book", row.findViewById<TextView>(R.id.originalMessage).text.toString())
        row.findViewById<View>(R.id.userProfile).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityUser::class.java.name, started.component!!.className)
        // The reply's author is the second user, so that user's id is the arg_0 passed to
        // ActivityUser.
        assertEquals(liker, started.getStringExtra("arg_0"))
    }
}
