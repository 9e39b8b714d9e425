package com.dortabex.novel.browse

import app.novel.fragment.BookListFragment
import com.dortabex.novel.R
import com.dortabex.novel.view.activity.ActivityRanking
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test

class RankingTest : BrowseTest() {
    @Test
    fun tabsListHotBooksAndTheChipsSwitchComicAndNovel() {
        MMKV.defaultMMKV().encode("key_show_comic", true)
        val activity = open(ActivityRanking::class.java)
        assertEquals(3, activity.vb.rankingTab.tabCount)
        until { activity.supportFragmentManager.findFragmentByTag("f0") != null }
        val hot = (activity.supportFragmentManager.findFragmentByTag("f0") as BookListFragment).getAdapter()
        until { hot.itemCount == 3 }
        // Hot comics, most read first
        assertEquals("201", hot.snapshot()[0]!!.bookId)
        val reads = hot.snapshot().map { it!!.readCount!!.toInt() }
        assertEquals(reads.sortedDescending(), reads)
        assertEquals(R.id.typeComic, activity.vb.typeGroup.checkedChipId)
        activity.vb.typeNovel.performClick()
        until { activity.vb.typeGroup.checkedChipId == R.id.typeNovel && hot.itemCount == 3 && hot.snapshot()[0]!!.bookId == "101" }
        assertEquals("novel", activity.viewModel.category.value)
    }
}
