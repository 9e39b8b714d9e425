/*
 * Tests the book comment list screen, which is opened with a book id, an empty chapter and a
 * title. It covers posting a rated comment, the input checks that block sending, attaching a
 * sticker, paging past the first page, and the like, avatar and row taps on a comment. Posts go
 * through the screen's own form via post. Results are checked both in the adapter snapshot and in
 * bookComments on the server. Each text carries System.nanoTime so a test can find its own comment
 * among those already on the book.
 */
package com.dortabex.novel.account

import account.coroutines.publicConfig
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.novel.fragment.StickerFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CommentItemBinding
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityComment
import com.dortabex.novel.api.entity.request.EntityCreateCommentRequest
import com.dortabex.novel.view.activity.ActivityCommentDetail
import com.dortabex.novel.view.activity.ActivityCommentList
import com.dortabex.novel.view.activity.ActivityUser
import com.dortabex.novel.viewmodel.VMLauncher
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Issue 10: all comments of a book, as the book page starts it (arg_0 book, arg_1 chapter, arg_2 title). */
class CommentListTest : AppTest() {
    /**
     * Opens the list for book 101 with no chapter; most tests here share that book.
     */
    private fun open() = start(ActivityCommentList::class.java, "101", "", "A book")

    /**
     * Builds an exact measure spec, used to give the sticker pager a real size so it creates its
     * pages under Robolectric.
     */
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /**
     * Fills the form and taps send without waiting, so callers then wait on the snapshot or read
     * the toast themselves.
     */
    private fun ActivityCommentList.post(stars: Float, text: String) {
        binding.ratingBar.rating = stars
        binding.viewComment.comment.setText(text)
        binding.viewComment.sendComment.performClick()
    }

    @Test
    fun aRatedCommentIsPostedThenTheFormResetsAndTheListShowsIt() {
        signUp()
        val activity = open()
        val text = "Loved it " + System.nanoTime()
        activity.post(4f, text)
        until { activity.adapter.snapshot().any { it?.content == text } }
        // The server stores the rating as a string, so 4f comes back as "4.0"; after sending, the
        // form resets its rating to 0 and its text to empty.
        assertEquals("4.0", bookComments().first { it.content == text }.stars)
        assertEquals(0f, activity.binding.ratingBar.rating)
        assertEquals("", activity.binding.viewComment.comment.text.toString())
    }

    @Test
    fun theChecksRunInOrderAndSendNothing() {
        signUp()
        val activity = open()
        // The count is taken first so the last check can prove that none of the three rejected
        // posts reached the server.
        val sent = bookComments().size
        // The checks run rating, then blank text, then length: zero stars fails even with text,
        // blank text fails even with stars, and one character over comment_max_length fails with
        // both.
        activity.post(0f, "No stars")
        assertEquals(app.getString(R.string.error_rating), toast())
        activity.post(3f, "   ")
        assertEquals(app.getString(R.string.error_comment_null), toast())
        activity.post(3f, "x".repeat(app.resources.getInteger(R.integer.comment_max_length) + 1))
        assertEquals(app.getString(R.string.error_comment_over_length), toast())
        assertEquals(sent, bookComments().size)
    }

    @Test
    fun aStickerGoesWithTheComment() {
        signUp()
        // The public config is awaited before the list opens; the sticker tab then has two
        // entries.
        VMLauncher(app).apply { publicConfig() }.configResult.await()
        val activity = open()
        activity.binding.viewComment.pickSticker.performClick()
        val pager = activity.binding.viewPickSticker.stickerList
        assertEquals(2, activity.binding.viewPickSticker.stickerTab.adapter!!.itemCount)
        // Measuring and laying out the pager at 1080 by 600 and then idling the main looper lets
        // it attach its StickerFragment, whose grid is then found among the fragments.
        pager.measure(exactly(1080), exactly(600)); pager.layout(0, 0, 1080, 600)
        shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.supportFragmentManager.fragments.filterIsInstance<StickerFragment>().first().requireView()
        (grid as RecyclerView).row(0).performClick()
        assertEquals(View.VISIBLE, activity.binding.viewComment.sticker.visibility)
        val text = "With a smile " + System.nanoTime()
        activity.post(5f, text)
        until { activity.adapter.snapshot().any { it?.content == text } }
        assertEquals("11", bookComments().first { it.content == text }.fileInfo!!.tag_id)
    }

    @Test
    fun moreThanAPageOfCommentsListsEachOnceAfterScrollingToTheEnd() {
        signUp()
        // Twenty-five comments are created straight through the API on book 202, more than one
        // page, so the list must append to show them all.
        val texts = (1..25).map { "Page $it " + System.nanoTime() }
        runBlocking { texts.forEach { ApiClient.api.createComment(EntityCreateCommentRequest("202", "", it)) } }
        val activity = start(ActivityCommentList::class.java, "202", "", "A comic")
        var end = false
        // Collects the adapter's load states to learn when the append side reports the end of
        // pagination.
        activity.lifecycleScope.launch { activity.adapter.loadStateFlow.collect { end = it.append.endOfPaginationReached } }
        val list = activity.binding.commentList
        // Each pass scrolls to the last loaded row and binds it, which lets the next page load,
        // until end turns true.
        until { activity.adapter.itemCount.let { if (it > 0) list.apply { scrollToPosition(it - 1) }.row(it - 1) }; end }
        // Only this run's texts are kept, and each must appear exactly once, newest first, which
        // is the reverse of creation order.
        assertEquals(texts.reversed(), activity.adapter.snapshot().map { it?.content }.filter { it in texts })
    }

    @Test
    fun likeAndUnlikeReachTheServerAndTheRowTheAvatarOpensTheUserAndARowItsReplies() {
        signUp()
        val activity = open()
        val text = "Like me " + System.nanoTime()
        activity.post(5f, text)
        until { activity.adapter.snapshot().firstOrNull()?.content == text }
        activity.binding.commentList.row(0)
        // a newer post reloads the list; the row of the comment to like was bound before that
        activity.post(5f, "Newer " + System.nanoTime())
        until { activity.adapter.snapshot().getOrNull(1)?.content == text }
        // like is a lambda, so each use binds whatever view holds row 1 at that moment instead of
        // reusing a view bound before a reload.
        val like = { CommentItemBinding.bind(activity.binding.commentList.row(1)).commentLike }
        like().performClick()
        until { bookComments().first { it.content == text }.isLiked == true }
        assertEquals("1", like().text.toString())
        like().performClick()
        until { bookComments().first { it.content == text }.isLiked == false }
        // Row 1's avatar opens ActivityUser; tapping the row itself starts the detail screen for a
        // result, with the book id in arg_0 and the comment as a parcelable in arg_2.
        CommentItemBinding.bind(activity.binding.commentList.row(1)).userProfile.performClick()
        assertEquals(ActivityUser::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.binding.commentList.row(1).performClick()
        val detail = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ActivityCommentDetail::class.java.name, detail.component!!.className)
        assertEquals(text, detail.getParcelableExtra<EntityComment>("arg_2")!!.content)
        assertEquals("101", detail.getStringExtra("arg_0"))
    }
}
