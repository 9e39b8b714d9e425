/*
 * Exercises ActivityBookInfo against server data: its header fields, intro, comment preview,
 * chapter sheet, reading buttons, following and sharing. open starts the page through start with
 * the book id and name, then waits until both the title and the chapter adapter are filled, since
 * most checks read them. Tests that create comments or follow books sign up first. shelf reads the
 * signed-in user's bookshelf straight from the server to confirm that a follow or unfollow reached
 * it. Stored reading state in kv, such as the last chapter id, changes what the page offers.
 */
package com.dortabex.novel.reader

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiClient
import app.api.ApiResult
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.request.EntityBookshelfListRequest
import com.dortabex.novel.api.entity.request.EntityCreateCommentRequest
import com.dortabex.novel.api.entity.response.EntityBookshelfListResponse
import com.dortabex.novel.view.activity.ActivityBookInfo
import com.dortabex.novel.view.activity.ActivityCommentList
import com.dortabex.novel.view.activity.ActivityReadComic
import com.dortabex.novel.view.activity.ActivityReadNovel
import com.dortabex.novel.view.activity.ActivityUser
import com.dortabex.novel.viewmodel.VMComment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Issue 8: a book's page, opened with arg_0 the book id and arg_1 its name, against the stand-in server. */
class BookInfoTest : AppTest() {
    private fun open(bookId: String, name: String = "A book"): ActivityBookInfo {
        val activity = start(ActivityBookInfo::class.java, bookId, name)
        // Both conditions are needed because the title comes from the book details and the
        // chapters from a separate load, and either can arrive first.
        until { activity.vb.bookName.text.isNotEmpty() && activity.chapterAdapter.itemCount > 0 }
        return activity
    }

    /** The signed-in user's shelf on the server. */
    private fun shelf() = (runBlocking { ApiClient.api.getBookshelf(EntityBookshelfListRequest("")) }
        as ApiResult.Success<EntityBookshelfListResponse>).data.list.map { it.bookId }

    @Test
    fun theBookIsShownWithItsRecommendations() {
        val activity = open("101")
        with(activity.vb) {
            assertEquals("Ashes of the Ember Throne", bookName.text.toString())
            assertEquals("Lena Hart", author.text.toString())
            assertEquals("Ongoing", status.text.toString())
            assertEquals("Fantasy, Action", genre.text.toString())
            assertEquals("Follow", subscribe.text.toString())
            // The readBook tag holds the chapter id the read button will open; with no stored
            // progress it is the book's first chapter, 1011.
            assertEquals("1011", readBook.tag)
        }
        until { activity.adapterRecommendForYou.itemCount > 0 }
        // Recommendations are laid out three to a row.
        assertEquals(3, (activity.vb.recommendForYou.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun theIntroExpandsAndCollapses() {
        val activity = open("101")
        activity.vb.bookIntro.performClick()
        // Clicking the intro lifts its line limit to Int.MAX_VALUE, and clicking its title sets
        // the limit back to five lines.
        assertEquals(Int.MAX_VALUE, activity.vb.bookIntro.maxLines)
        activity.vb.bookIntroTitle.performClick()
        assertEquals(5, activity.vb.bookIntro.maxLines)
    }

    @Test
    fun theFirstTwoCommentsShowWithTheCount() {
        signUp()
        // Three comments are created on book 102 but only two rows show. The count text still
        // takes the full total of 3 through the show_more_comment format.
        runBlocking { for (i in 1..3) ApiClient.api.createComment(EntityCreateCommentRequest("102", "5", "Comment $i")) }
        val activity = open("102")
        until { activity.vb.commentTwo.root.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.show_more_comment, 3), activity.vb.commentList.text.toString())
        assertTrue(activity.vb.commentOne.comment.text.startsWith("Comment "))
        // the avatar opens the commenter's page, the text all comments
        activity.vb.commentOne.userProfile.performClick()
        assertEquals(ActivityUser::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.vb.commentOne.comment.performClick()
        val all = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityCommentList::class.java.name, all.component!!.className)
        assertEquals("102", all.getStringExtra("arg_0"))
    }

    @Test
    fun aBookWithoutCommentsAsksForTheFirstAndOpensTheCommentList() {
        val activity = open("103", "The Quiet Detective")
        // With no comments, the list link reads write_first_comment and the first comment row
        // stays hidden.
        until { activity.vb.commentList.text.toString() == activity.getString(R.string.write_first_comment) }
        assertEquals(View.GONE, activity.vb.commentOne.root.visibility)
        activity.vb.commentList.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityCommentList::class.java.name, started.component!!.className)
        // The comment list is started with the book id, an empty second extra and the name the
        // page was opened with.
        assertEquals(listOf("103", "", "The Quiet Detective"), listOf("arg_0", "arg_1", "arg_2").map { started.getStringExtra(it) })
    }

    @Test
    fun likingACommentReachesTheServer() {
        signUp()
        runBlocking { ApiClient.api.createComment(EntityCreateCommentRequest("203", "4", "Like me")) }
        val activity = open("203")
        until { activity.vb.commentOne.comment.text.toString() == "Like me" }
        activity.vb.commentOne.commentLike.performClick()
        // The like count changes to 1 at once, before the server answers. The loop then builds a
        // fresh VMComment each round and reloads book 203's comments until the server reports the
        // comment as liked.
        assertEquals("1", activity.vb.commentOne.commentLike.text.toString())
        until {
            val vm = VMComment(app)
            vm.getCommentListForBookInfo("203")
            vm.commentsLiveData.await()?.first { it.content == "Like me" }?.isLiked == true
        }
    }

    @Test
    fun theChapterSheetSortsScrollsAndMarksTheLastRead() {
        // A stored reading_chapter_id for book 101 turns the read button into continue_read. It
        // also makes 1012 both the chapter the button opens and the one marked in the sheet.
        kv.encode("reading_chapter_id_101", "1012")
        val activity = open("101")
        assertEquals("1012", activity.vb.readBook.tag)
        assertEquals(activity.getString(R.string.continue_read), activity.vb.readBook.text.toString())
        activity.vb.readBook.performClick()
        assertEquals("1012", shadowOf(activity).nextStartedActivity.getStringExtra("arg_1"))
        activity.vb.showChapterList.performClick()
        assertTrue(activity.chapterListDialog!!.isShowing)
        assertEquals("1012", activity.chapterAdapter.currentChapterId)
        assertEquals(activity.getString(R.string.all_chapters, 3), activity.chapterListView.allChapters.text.toString())
        // ids is the sheet's default order with 1013 first, so newest first. asc reverses that
        // order and desc restores it.
        val ids = activity.chapterAdapter.chapters.map { it.id }
        activity.chapterListView.asc.performClick()
        assertEquals(ids.reversed(), activity.chapterAdapter.chapters.map { it.id })
        activity.chapterListView.desc.performClick()
        assertEquals(ids, activity.chapterAdapter.chapters.map { it.id })
        assertEquals("1013", ids.first())
        // Each click on upDown turns the arrow between -90 and 90 degrees.
        activity.chapterListView.upDown.performClick()
        assertEquals(-90f, activity.chapterListView.upDown.rotation)
        activity.chapterListView.upDown.performClick()
        assertEquals(90f, activity.chapterListView.upDown.rotation)
        // a chapter row opens the reader there and remembers its index
        val list = activity.chapterListView.chapterList
        // The sheet's RecyclerView is never laid out by the test's window, so it is measured and
        // laid out at 1080 by 1920 to create view holders. Position 2 in the default order is
        // ids[2].
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityReadNovel::class.java.name, started.component!!.className)
        assertEquals(ids[2], started.getStringExtra("arg_1"))
        // Besides starting the reader at ids[2], the click stores the row's index, 2, under
        // reading_chapter_index_101.
        assertEquals(2, kv.decodeInt("reading_chapter_index_101"))
        // a chapter list of another size redraws the sheet
        activity.bookViewModel.chapterListLiveData.value = activity.chapterAdapter.chapters.take(1)
        list.row(0)
        assertEquals(1, list.childCount)
        activity.chapterListView.close.performClick()
        assertTrue(!activity.chapterListDialog!!.isShowing)
    }

    @Test
    fun readOpensTheNovelReaderAtTheFirstChapterAndAComicInTheComicReader() {
        val novel = open("101")
        novel.vb.readBook.performClick()
        val started = shadowOf(novel).nextStartedActivity
        assertEquals(ActivityReadNovel::class.java.name, started.component!!.className)
        // With no stored progress, read opens ActivityReadNovel at 1011. Book 201 opens
        // ActivityReadComic instead, so the reader class depends on the book.
        assertEquals(listOf("101", "1011"), listOf(started.getStringExtra("arg_0"), started.getStringExtra("arg_1")))
        val comic = open("201")
        comic.vb.readBook.performClick()
        val comicStarted = shadowOf(comic).nextStartedActivity
        assertEquals(ActivityReadComic::class.java.name, comicStarted.component!!.className)
        assertEquals("2011", comicStarted.getStringExtra("arg_1"))
    }

    @Test
    fun followingNeedsASignedInUser() {
        val activity = open("101")
        activity.vb.subscribe.performClick()
        // Without a user, the follow click only shows a toast and the button keeps its Follow
        // text.
        until { toast() != null }
        assertEquals("Follow", activity.vb.subscribe.text.toString())
        signUp()
        activity.vb.subscribe.performClick()
        // After sign-up, the button text and the server shelf must agree: the first click adds 101
        // and the second removes it.
        until { activity.vb.subscribe.text.toString() == "Following" && shelf() == listOf("101") }
        activity.vb.subscribe.performClick()
        until { activity.vb.subscribe.text.toString() == "Follow" && shelf().isEmpty() }
    }

    @Test
    fun shareSendsTheBooksShareText() {
        val activity = open("101")
        activity.vb.inviteFriends.performClick()
        // Sharing goes through a system chooser. The intent wrapped in EXTRA_INTENT carries text
        // ending in book/101.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("book/101"))
    }
}
