/*
 * Checks ActivityReadNovel for book 101: how chapter text is paged into EntityNovelPage items,
 * chapter navigation, stored font, spacing, colour and orientation settings, the MotionLayout bar
 * states, the saved position and sharing. open starts the reader for a chapter and waits until the
 * chapter id matches and the adapter has items. Settings go through kv, so a reader opened later
 * in the same test picks up what an earlier one stored. Tests that depend on line wrapping use
 * native graphics so text is measured as it would be on a device.
 */
package com.dortabex.novel.reader

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityChapterInfo
import com.dortabex.novel.api.entity.EntityNovelPage
import com.dortabex.novel.view.activity.ActivityReadNovel
import com.dortabex.novel.view.custom.NovelPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Issue 9: reading a novel chapter, opened as the book page opens it (arg_0 book, arg_1 chapter). */
class NovelReaderTest : AppTest() {
    private fun open(chapterId: String): ActivityReadNovel {
        val activity = start(ActivityReadNovel::class.java, "101", chapterId)
        until { activity.chapterId == chapterId && activity.adapterReadNovel.items.isNotEmpty() }
        return activity
    }

    @Test
    fun aChapterShowsPageOneWithItsTextAndIsRemembered() {
        val activity = open("1011")
        assertEquals("Chapter 1: The Burning Hall", activity.vb.chapterName.text.toString())
        until { activity.vb.novelContent.findViewHolderForAdapterPosition(0) != null }
        val page = activity.vb.novelContent.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<NovelPage>(R.id.novelPage)
        // Pages are numbered from 0. A page's content is a list of lines, joined here to check the
        // chapter's opening words.
        assertEquals(0, page.entityNovelPage.page)
        assertTrue(page.entityNovelPage.content.joinToString(" ").startsWith("The hall was still warm"))
        assertEquals("1011", kv.decodeString("reading_chapter_id_101"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so lines wrap as on a device
    fun aLongChapterTakesSeveralPagesAndFewerAtTheSmallestFont() {
        val pages = open("1011").adapterReadNovel.items.count { it is EntityNovelPage }
        assertTrue("$pages pages", pages >= 2)
        // 15 is the size that twelve minus clicks settle on in the settings test, and at that size
        // the same chapter must fit in fewer pages.
        kv.encode("novel_read_page_font_size", 15)
        val smaller = open("1011").adapterReadNovel.items.count { it is EntityNovelPage }
        assertTrue("$smaller of $pages pages", smaller < pages)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anIndentedParagraphWithNoSpacesIsCutAtTheLineWidth() {
        val adapter = open("1011").adapterReadNovel
        // The paragraph is two spaces followed by 300 letters with nowhere to break, so the pager
        // has to cut the word itself, and none of the resulting lines may be blank.
        adapter.refreshData(EntityChapterInfo(content = "<p>  " + "a".repeat(300) + "</p>"))
        until { adapter.items.isNotEmpty() }
        val lines = adapter.items.flatMap { (it as EntityNovelPage).content }
        assertTrue(lines.toString(), lines.size > 1 && lines.none { it.isBlank() })
    }

    @Test
    fun aChapterGivenWhileAnotherIsPagedReplacesIt() {
        val adapter = open("1011").adapterReadNovel
        val pages = adapter.items.toList()
        val chapter = adapter.chapterInfo
        // A second chapter is given while the first is still being paged, and the first is given
        // back right after. The sleep and idle let any late result from the other chapter land,
        // where it would show up in items.
        adapter.refreshData(EntityChapterInfo(content = "<p>Another chapter.</p>"))
        adapter.refreshData(chapter)
        until { adapter.items.isNotEmpty() }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(pages, adapter.items)
    }

    @Test
    fun nextAndPreviousGoThroughTheChaptersWithAToastAtEitherEnd() {
        val activity = open("1011")
        activity.vb.chapterLeft.performClick()
        assertEquals(activity.getString(R.string.no_pre_chapter), toast())
        activity.vb.chapterRight.performClick()
        until { activity.chapterId == "1012" }
        until { activity.vb.chapterName.text.toString() == "Chapter 2: The Hunter" }
        // Moving to a chapter also updates the stored reading_chapter_id for the book.
        assertEquals("1012", kv.decodeString("reading_chapter_id_101"))
        activity.vb.chapterRight.performClick()
        until { activity.chapterId == "1013" }
        activity.vb.chapterRight.performClick()
        assertEquals(activity.getString(R.string.no_next_chapter), toast())
        activity.vb.chapterLeft.performClick()
        until { activity.chapterId == "1012" }
    }

    @Test
    fun fontSizeLineSpacingThemeAndOrientationAreStored() {
        val activity = open("1011")
        // Twelve clicks each way end at 25 and then 15, so extra clicks past a limit change
        // nothing.
        repeat(12) { activity.vb.fontSizeAdd.performClick() }
        assertEquals(25, kv.decodeInt("novel_read_page_font_size"))
        repeat(12) { activity.vb.fontSizeSub.performClick() }
        assertEquals(15, kv.decodeInt("novel_read_page_font_size"))
        assertEquals("15", activity.vb.fontSize.text.toString())
        repeat(3) { activity.vb.lineSpaceAdd.performClick() }
        assertEquals(24, kv.decodeInt("novel_read_page_line_space"))
        repeat(5) { activity.vb.lineSpaceSub.performClick() }
        assertEquals(8, kv.decodeInt("novel_read_page_line_space"))
        // The night colour is stored as value 3 under novel_read_page_color and applied to the
        // pager's background paint.
        activity.vb.colorNight.performClick()
        assertEquals(3, kv.decodeInt("novel_read_page_color"))
        assertEquals(activity.getColor(R.color.novelReadNightBackground), activity.adapterReadNovel.pager.backgroundPaint.color)
        activity.vb.readHorizontal.performClick()
        assertEquals(0, kv.decodeInt("read_orientation_novel"))
        assertEquals(LinearLayoutManager.HORIZONTAL, (activity.vb.novelContent.layoutManager as LinearLayoutManager).orientation)
        // a new reader starts with what was stored
        val again = open("1012")
        assertEquals(15, again.adapterReadNovel.pager.fontSize)
        assertEquals(8, again.adapterReadNovel.pager.lineSpace)
        assertEquals(LinearLayoutManager.HORIZONTAL, (again.vb.novelContent.layoutManager as LinearLayoutManager).orientation)
    }

    @Test
    fun aTapTogglesTheBarsAndTheSettingsPanel() {
        val activity = open("1011")
        val motion = activity.vb.root
        // MotionLayout moves its transitions as it is drawn, timed by the real clock: draw it for a second
        val canvas = Canvas(Bitmap.createBitmap(maxOf(motion.width, 1), maxOf(motion.height, 1), Bitmap.Config.ARGB_8888))
        // reaches draws fifty frames about 20 ms apart, on both the idled looper clock and the
        // real clock, then checks the MotionLayout state.
        fun reaches(state: Int) {
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                motion.draw(canvas)
                Thread.sleep(20)
            }
            assertEquals(state, motion.currentState)
        }
        // The reader opens with the bars shown. settings moves to stateShowSettings, toggleToolbar
        // from there returns to stateShow, and further toggles alternate between stateHide and
        // stateShow.
        reaches(R.id.stateShow)
        activity.vb.settings.performClick()
        reaches(R.id.stateShowSettings)
        activity.vb.toggleToolbar.performClick()
        reaches(R.id.stateShow)
        activity.vb.toggleToolbar.performClick()
        reaches(R.id.stateHide)
        activity.vb.toggleToolbar.performClick()
        reaches(R.id.stateShow)
    }

    @Test
    fun theReadingPositionIsSavedOnPauseAndRestored() {
        val controller = Robolectric.buildActivity(ActivityReadNovel::class.java,
            Intent(app, ActivityReadNovel::class.java).putExtra("arg_0", "101").putExtra("arg_1", "1011")).setup()
        val activity = controller.get()
        until { activity.chapterId == "1011" }
        // currentPosition is set directly. Pausing saves it under
        // reading_chapter_position_101_1011, and a new reader for the same chapter restores it.
        activity.currentPosition = 1
        controller.pause()
        assertEquals(1, kv.decodeInt("reading_chapter_position_101_1011"))
        val again = open("1011")
        assertEquals(1, again.currentPosition)
    }

    @Test
    fun shareSendsTheChapter() {
        val activity = open("1011")
        activity.vb.inviteFriends.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text ends with both the book and the chapter id, whereas the book page's
        // share ends with the book id alone.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("book/101/1011"))
    }
}
