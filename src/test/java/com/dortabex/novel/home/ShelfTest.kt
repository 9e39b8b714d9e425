/*
 * Drives the main screen's bookshelf tab under Robolectric to check its two pages, the followed
 * books and the reading history. A @Before step signs up and stores comic and language settings in
 * MMKV. Each test then seeds the server through ApiClient.api inside runBlocking, opens the tab
 * with shelfTab and waits on the adapters before asserting. The shelf test follows a row into the
 * book page and feeds RESULT_OK back to check that the shelf reloads. The history test checks that
 * a long click enters selection mode, that deleting works and what history the server still holds.
 */
package com.dortabex.novel.home

import account.coroutines.signUp
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.ApiResult
import app.novel.fragment.BookshelfFragment
import app.novel.fragment.HistoryFragment
import app.query.BookListQuery
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.request.EntityBookSubscribe
import com.dortabex.novel.api.entity.request.EntityChapterInfoRequest
import com.dortabex.novel.api.entity.response.EntityBookListResponse
import com.dortabex.novel.view.activity.ActivityBookInfo
import com.dortabex.novel.view.activity.ActivityMain
import com.dortabex.novel.view.fragment.FragmentHomeBookshelf
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Issue 7: the bookshelf tab's followed books and reading history, against the stand-in server. */
class ShelfTest : AppTest() {
    @Before
    fun signedInWithComics() {
        // Signing up first gives the subscribe and chapter calls below a user to act for. The MMKV
        // keys are written before any activity is built, so the tab can read them when it starts.
        signUp()
        MMKV.defaultMMKV().encode("key_show_comic", true)
        MMKV.defaultMMKV().encode("key_request_language", "en")
    }

    /**
     * Builds ActivityMain through its full lifecycle, switches the bottom navigation to the
     * bookshelf destination and turns the tab's ViewPager2 to page (0 for followed books, 1 for
     * history, as the tests use it). The main looper is idled after each switch so the navigation
     * transaction and the pager's child fragment are attached before they are looked up.
     */
    private fun shelfTab(page: Int): Pair<ActivityMain, FragmentHomeBookshelf> {
        val activity = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        activity.vb.bottomNavigation.selectedItemId = R.id.fragmentHomeBookshelf
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // The tab is a child of the NavHostFragment, so it is found through the host's child
        // fragment manager rather than the activity's.
        val tab = host.childFragmentManager.fragments.first { it is FragmentHomeBookshelf } as FragmentHomeBookshelf
        tab.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.bookshelfPager).currentItem = page
        shadowOf(Looper.getMainLooper()).idle()
        return activity to tab
    }

    @Test
    fun shelfListsTheFollowedBooksAndReloadsAfterTheBookPage() {
        // Book 101 is followed on the server before the screen exists, so the very first load must
        // show it.
        runBlocking { ApiClient.api.subscribeBook(EntityBookSubscribe("101")) }
        val (activity, tab) = shelfTab(0)
        val shelf = tab.childFragmentManager.fragments.first { it is BookshelfFragment } as BookshelfFragment
        until { shelf.adapter.items.isNotEmpty() }
        assertEquals(listOf("101"), shelf.adapter.items.map { it.bookId })
        // Waiting for a laid-out child is separate from the adapter check, because items can be
        // present before the RecyclerView has bound any row that can be clicked.
        until { shelf.requireView().findViewById<RecyclerView>(R.id.list).childCount > 0 }
        shelf.requireView().findViewById<RecyclerView>(R.id.list).getChildAt(0).performClick()
        // The shelf opens the book page for a result, so the intent is read from the
        // started-for-result queue; arg_0 carries the book id.
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ActivityBookInfo::class.java.name, opened.intent.component!!.className)
        assertEquals("101", opened.intent.getStringExtra("arg_0"))
        // followed on the book page, then back with RESULT_OK: the shelf reloads
        runBlocking { ApiClient.api.subscribeBook(EntityBookSubscribe("202")) }
        // A second book is followed on the server before the result comes back, so a size of 2 can
        // only come from a fresh request made on RESULT_OK.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, Intent())
        until { shelf.adapter.items.size == 2 }
        assertEquals(setOf("101", "202"), shelf.adapter.items.map { it.bookId }.toSet())
    }

    @Test
    fun historyListsTheReadBooksAndDeletesTheChecked() {
        runBlocking {
            // Fetching chapter info for 1011 and 2011 records history entries, which the assert
            // below expects under book ids 101 and 201.
            ApiClient.api.getChapterInfo(EntityChapterInfoRequest("1011"))
            ApiClient.api.getChapterInfo(EntityChapterInfoRequest("2011"))
        }
        val (_, tab) = shelfTab(1)
        val history = tab.childFragmentManager.fragments.first { it is HistoryFragment } as HistoryFragment
        val list = history.requireView().findViewById<RecyclerView>(R.id.list)
        until { list.childCount == 2 }
        assertEquals(setOf("101", "201"), history.adapter.snapshot().map { it!!.bookId }.toSet())
        val delete = history.requireView().findViewById<View>(R.id.delete)
        // Delete stays hidden until a long click enters selection mode. The plain click after it
        // marks the first row, and exactly one book must then be selected.
        assertEquals(View.GONE, delete.visibility)
        list.getChildAt(0).performLongClick()
        assertEquals(View.VISIBLE, delete.visibility)
        list.getChildAt(0).performClick()
        val checked = history.adapter.selectedBooks.single().bookId
        delete.performClick()
        until { history.adapter.itemCount == 1 }
        assertEquals(app.getString(R.string.success), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, delete.visibility)
        // The server's own history is read back and cast to Success without a check, so a failed
        // call fails the test with a ClassCastException. The single book left must be the one that
        // was not checked.
        val left = runBlocking { ApiClient.api.getHistory(BookListQuery(1, 20)) } as ApiResult.Success<EntityBookListResponse>
        assertEquals(listOf(setOf("101", "201").minus(checked).single()), left.data.list.map { it.bookId })
    }
}
