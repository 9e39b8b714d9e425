/*
 * Checks the ranking screen: three tabs, with the first holding the hot books, and chips that
 * switch between comic and novel. The expected ids come from hotIds, which asks the server
 * directly through the same API client. The list therefore has to match the server's order,
 * whatever it lists.
 */
package com.dortabex.novel.browse

import app.novel.fragment.BookListFragment
import app.api.ApiClient
import app.api.ApiResult
import app.query.BookListQuery
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityRanking
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RankingTest : AppTest() {
    /** The hot books of [type] as the server lists them, through the app's API client. */
    private fun hotIds(type: String) =
        (runBlocking { ApiClient.api.getHotBooks(BookListQuery(1, 20).apply { lcType = type }) } as ApiResult.Success).data.list.map { it.bookId }

    @Test
    fun tabsListHotBooksAndTheChipsSwitchComicAndNovel() {
        MMKV.defaultMMKV().encode("key_show_comic", true)
        val activity = start(ActivityRanking::class.java)
        assertEquals(3, activity.vb.rankingTab.tabCount)
        until { activity.supportFragmentManager.findFragmentByTag("f0") != null }
        // f0 is the pager's tag for tab 0.
        val hot = (activity.supportFragmentManager.findFragmentByTag("f0") as BookListFragment).getAdapter()
        until { hot.itemCount == 3 }
        // With comics shown, the first list holds the manga hot books and typeComic is the checked
        // chip.
        assertEquals(hotIds("manga"), hot.snapshot().map { it!!.bookId })
        assertEquals(R.id.typeComic, activity.vb.typeGroup.checkedChipId)
        activity.vb.typeNovel.performClick()
        // The chip and the reloaded list change at different times, so both conditions are awaited
        // together.
        until { activity.vb.typeGroup.checkedChipId == R.id.typeNovel && hot.snapshot().map { it?.bookId } == hotIds("novel") }
        assertEquals("novel", activity.viewModel.category.value)
    }
}
