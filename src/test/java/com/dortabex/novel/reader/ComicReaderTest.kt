/*
 * Checks ActivityReadComic for book 201: its page rows, chapter changes, stored reading mode and
 * position, and how each page image is cut into tiles on disk. open starts the reader for a
 * chapter and waits until the chapter id matches and the adapter holds rows. Adapter rows are
 * either EntityPic pages or the adapter's previousChapterType and nextChapterType markers, placed
 * before and after the pages. Native graphics mode makes bitmaps really decode, which the tiling
 * tests depend on.
 */
package com.dortabex.novel.reader

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityPic
import app.ui.adapter.ComicReaderAdapter
import com.dortabex.novel.view.activity.ActivityReadComic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Issue 9: reading a comic chapter, opened as the book page opens it (arg_0 book, arg_1 chapter). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComicReaderTest : AppTest() {
    private fun open(chapterId: String): ActivityReadComic {
        val activity = start(ActivityReadComic::class.java, "201", chapterId)
        until { activity.chapterId == chapterId && activity.adapter!!.items.isNotEmpty() }
        return activity
    }

    @Test
    fun aChapterListsItsPagesAndIsRemembered() {
        val activity = open("2011")
        // Picture rows are reduced to their file name while marker rows are kept as they are, so a
        // single list compares both kinds.
        val rows = activity.adapter!!.items.map { (it as? EntityPic)?.picPath?.substringAfterLast("/") ?: it }
        // The first chapter has no previous marker, only its three pages followed by the next
        // marker.
        assertEquals(listOf("page_1.png", "page_2.png", "page_3.png", activity.adapter!!.nextChapterType), rows)
        assertEquals("Episode 1", activity.binding.chapterName.text.toString())
        assertEquals("2011", kv.decodeString("reading_chapter_id_201"))
    }

    @Test
    fun aMiddleChapterStartsWithThePreviousRowAndEndsWithTheNextRowWhichOpensTheNextChapter() {
        val activity = open("2012")
        val adapter = activity.adapter!!
        assertEquals(adapter.previousChapterType, adapter.items.first())
        assertEquals(adapter.nextChapterType, adapter.items.last())
        val last = adapter.items.size - 1
        // The last row is the next-chapter marker. Scrolling to it gets it laid out so row can
        // return its view, and clicking that view loads 2013.
        activity.binding.comicImage.apply { scrollToPosition(last) }.row(last).performClick()
        until { activity.chapterId == "2013" }
        // The final chapter, 2013, ends with a picture rather than a next marker.
        assertTrue(adapter.items.last() is EntityPic)
    }

    @Test
    fun nextAndPreviousGoThroughTheChaptersWithAToastAtEitherEnd() {
        val activity = open("2011")
        activity.binding.chapterLeft.performClick()
        // At 2011, left gives no_pre_chapter; after 2013, right gives no_next_chapter.
        assertEquals(activity.getString(R.string.no_pre_chapter), toast())
        activity.binding.chapterRight.performClick()
        until { activity.chapterId == "2012" && activity.binding.chapterName.text.toString() == "Episode 2" }
        activity.binding.chapterRight.performClick()
        until { activity.chapterId == "2013" }
        activity.binding.chapterRight.performClick()
        assertEquals(activity.getString(R.string.no_next_chapter), toast())
    }

    @Test
    fun theReadingModeIsStored() {
        val activity = open("2011")
        activity.binding.readHorizontalReverse.performClick()
        // readHorizontalReverse stores mode 1 under read_orientation_comic and reverses the layout
        // manager. A reader opened later starts its adapter in that mode.
        assertEquals(1, kv.decodeInt("read_orientation_comic"))
        assertEquals(true, (activity.binding.comicImage.layoutManager as LinearLayoutManager).reverseLayout)
        assertEquals(1, open("2012").adapter!!.layoutMode)
    }

    @Test
    fun theReadingPositionIsSavedOnPauseAndRestored() {
        val controller = Robolectric.buildActivity(ActivityReadComic::class.java,
            Intent(app, ActivityReadComic::class.java).putExtra("arg_0", "201").putExtra("arg_1", "2011")).setup()
        val activity = controller.get()
        until { activity.chapterId == "2011" && activity.adapter!!.items.isNotEmpty() }
        // lastPosition is set by hand instead of by scrolling. Pausing writes it under a key built
        // from the book and chapter ids, and a new reader for the same chapter reads it back.
        activity.lastPosition = 2
        controller.pause()
        assertEquals(2, kv.decodeInt("reading_chapter_position_201_2011"))
        assertEquals(2, open("2011").lastPosition)
    }

    @Test
    fun eachPageIsDownloadedAndSlicedIntoTilesOfTheStoredHeight() {
        // With a stored tile height of 100, each page is expected to give three tiles of height
        // 100, named 0.webp to 2.webp. They are written to comic_image_fragment_cache/page_N,
        // where N is the adapter position plus one.
        kv.encode("key_comic_image_height", 100)
        val activity = open("2011")
        val list = activity.binding.comicImage
        // one tile list per page, its tiles written to the page's cache folder
        for (page in 0..2) {
            list.scrollToPosition(page)
            until { list.findViewHolderForAdapterPosition(page) != null }
            val holder = list.findViewHolderForAdapterPosition(page) as ComicReaderAdapter.ComicImageHolder
            // Tiles are produced after the holder is bound, so the test waits for all three before
            // checking their heights and names.
            until { holder.pictureAdapter.items.size == 3 }
            assertTrue(holder.binding.comicImageList.row(0).height > 0)
            assertEquals(listOf(100, 100, 100), holder.pictureAdapter.items.map { it.height })
            assertEquals(listOf("0.webp", "1.webp", "2.webp"), holder.pictureAdapter.items.map { it.comicImage.name })
            val folder = File(app.cacheDir, "comic_image_fragment_cache/page_${page + 1}")
            assertEquals(listOf("0.webp", "1.webp", "2.webp"), folder.list()!!.sorted())
        }
        // no tile is left open for writing (a descriptor's flags end in its access mode, 1 or 2 for writing)
        val tiles = File(app.cacheDir, "comic_image_fragment_cache").canonicalPath
        // Every open descriptor of the process is listed through /proc/self/fd, and only those
        // resolving into the tile folder are checked. A descriptor whose fdinfo cannot be read
        // counts as not writing, through getOrDefault(false).
        val writing = File("/proc/self/fd").listFiles()!!.filter { it.canonicalPath.startsWith(tiles) &&
            runCatching { Regex("flags:\\s*\\d*[12]\n").containsMatchIn(File("/proc/self/fdinfo/${it.name}").readText()) }.getOrDefault(false) }
        assertEquals(listOf<File>(), writing)
    }

    @Test
    fun aHolderBoundAgainIsFilledOnlyWithItsNewPage() {
        val activity = open("2011")
        val list = activity.binding.comicImage
        list.row(0)
        // Only visible children that are page holders are kept; marker rows cast to null and are
        // dropped.
        val holders = (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? ComicReaderAdapter.ComicImageHolder }
        until { holders.all { it.pictureAdapter.items.isNotEmpty() } }
        val holder = holders.first()
        var fills = 0
        holder.pictureAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { fills++ }
        })
        // bound to page 2 and at once to page 1 again: only page 1's load fills it
        activity.adapter!!.apply { onBindViewHolder(holder, 1); onBindViewHolder(holder, 0) }
        Thread.sleep(1000)
        until { fills > 0 }
        assertEquals(listOf("page_1"), holder.pictureAdapter.items.map { it.comicImage.parentFile!!.name })
        // Exactly one insertion, holding only page_1 tiles, shows that the page-2 result never
        // reached the holder.
        assertEquals(1, fills)
    }
}
