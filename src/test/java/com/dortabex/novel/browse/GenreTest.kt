/*
 * Checks the genre browser. With comic mode on, the book-type row and every filter list are shown,
 * and a genre chip narrows the book list while a second tap clears it. With comic mode off, the
 * type row is hidden and the type filter is novel. In both tests key_show_comic is written before
 * start().
 */
package com.dortabex.novel.browse

import android.view.View
import com.dortabex.novel.AppTest
import com.dortabex.novel.view.activity.ActivityGenre
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test

class GenreTest : AppTest() {
    @Test
    fun choosingAGenreFiltersTheBooks() {
        MMKV.defaultMMKV().encode("key_show_comic", true)
        val activity = start(ActivityGenre::class.java)
        assertEquals(View.VISIBLE, activity.vb.bookType.visibility)
        // The lists fill asynchronously, so the test waits for six genres and three books from the
        // server before checking the other adapters.
        until { activity.genreAdapter.itemCount == 6 && activity.adapterBookList.itemCount == 3 }
        assertEquals(2, activity.bookTypeAdapter.itemCount)
        assertEquals(27, activity.alphabeticAdapter.itemCount)
        assertEquals(2, activity.statusAdapter.itemCount)
        // Romance: one comic, Cafe at the Corner
        activity.vb.genre.row(1).performClick()
        // Row 1 of the genre list maps to genre id "2" in the view model's filter.
        assertEquals("2", activity.getViewModel().filterGenre)
        until { activity.adapterBookList.itemCount == 1 }
        assertEquals("202", activity.adapterBookList.snapshot()[0]!!.bookId)
        // The same chip again clears the choice
        activity.vb.genre.row(1).performClick()
        // Deselecting leaves filterGenre as the empty string, and the list goes back to all three
        // books.
        assertEquals("", activity.getViewModel().filterGenre)
        until { activity.adapterBookList.itemCount == 3 }
    }

    @Test
    fun theTypeRowIsHiddenOutsideComicMode() {
        MMKV.defaultMMKV().encode("key_show_comic", false)
        val activity = start(ActivityGenre::class.java)
        assertEquals(View.GONE, activity.vb.bookType.visibility)
        assertEquals("novel", activity.getViewModel().filterType)
    }
}
