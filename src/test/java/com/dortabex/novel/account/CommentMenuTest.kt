/*
 * Drives the comment popup menu without showing it, by handing a MenuItemClickDispatcher a fake
 * menu item for report or delete. Each test first posts a two-star comment through the list screen
 * and then picks that comment from the adapter snapshot by its unique text.
 */
package com.dortabex.novel.account

import app.listener.MenuItemClickDispatcher
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityCommentList
import com.dortabex.novel.view.activity.ActivityFeedback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Issue 10: the comment popup (menu_comment): report opens feedback, delete removes one's own comment. */
class CommentMenuTest : AppTest() {
    /**
     * Posts text on book 101 and returns only once the list shows it, so the snapshot lookup that
     * follows finds the comment.
     */
    private fun listWithComment(text: String): ActivityCommentList {
        val list = start(ActivityCommentList::class.java, "101", "", "A book")
        list.binding.ratingBar.rating = 2f
        list.binding.viewComment.comment.setText(text)
        list.binding.viewComment.sendComment.performClick()
        until { list.adapter.snapshot().any { it?.content == text } }
        return list
    }

    @Test
    fun reportOpensFeedbackOnTheComment() {
        signUp()
        val text = "Spam " + System.nanoTime()
        val list = listWithComment(text)
        val comment = list.adapter.snapshot().first { it?.content == text }!!
        // Report starts the feedback screen with the book id in arg_0 and the comment's cmtId in
        // arg_2.
        MenuItemClickDispatcher(list, comment, 10).onMenuItemClick(RoboMenuItem(R.id.report))
        val feedback = shadowOf(list).nextStartedActivity
        assertEquals(ActivityFeedback::class.java.name, feedback.component!!.className)
        assertEquals("101", feedback.getStringExtra("arg_0"))
        assertEquals(comment.cmtId, feedback.getStringExtra("arg_2"))
    }

    @Test
    fun deleteRemovesOnesOwnComment() {
        signUp()
        val mine = "Mine " + System.nanoTime()
        val list = listWithComment(mine)
        // Delete must remove the comment both from the list and from the server's comments for the
        // book.
        MenuItemClickDispatcher(list, list.adapter.snapshot().first { it?.content == mine }!!, 10).onMenuItemClick(RoboMenuItem(R.id.delete))
        until { list.adapter.snapshot().none { it?.content == mine } }
        assertTrue(bookComments().none { it.content == mine })
    }
}
