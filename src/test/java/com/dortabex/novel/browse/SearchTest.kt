/*
 * Drives the search screen. Typing and pressing Enter runs the search, and a tapped result opens
 * the book page. The clear button empties the input, and cancel closes the screen.
 */
package com.dortabex.novel.browse

import android.view.KeyEvent
import com.dortabex.novel.AppTest
import com.dortabex.novel.view.activity.ActivityBookInfo
import com.dortabex.novel.view.activity.ActivitySearch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SearchTest : AppTest() {
    @Test
    fun enterSearchesAndAResultOpensTheBook() {
        val activity = start(ActivitySearch::class.java)
        activity.vb.searchView.searchInput.setText("moon")
        // Only an ACTION_UP Enter event is dispatched, and it is enough to start the search.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        // A search for "moon" gives one result, whose id 102 is checked below.
        until { activity.adapterBookList.itemCount == 1 }
        activity.vb.bookList.row(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityBookInfo::class.java.name, started.component!!.className)
        // The book id travels to ActivityBookInfo as arg_0.
        assertEquals("102", started.getStringExtra("arg_0"))
    }

    @Test
    fun clearEmptiesTheInputAndCancelCloses() {
        val activity = start(ActivitySearch::class.java)
        activity.vb.searchView.searchInput.setText("moon")
        activity.vb.clearText.performClick()
        assertEquals("", activity.vb.searchView.searchInput.text.toString())
        activity.vb.cancel.performClick()
        assertTrue(activity.isFinishing)
    }
}
