/*
 * Tests the main screen. It checks which bottom tabs and start destination appear for each comic
 * flag and request language, and the update prompt built from stored update info. It also checks
 * double back to exit and both home tabs with their modules and links. main writes both MMKV keys
 * and then builds and sets up ActivityMain, so each call gives a fresh activity under those
 * settings. titles, books and ids read HomeBookAdapter items by concrete type: any other type
 * gives "?" and no books.
 */
package com.dortabex.novel.home

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import androidx.startup.AppInitializer
import app.ui.adapter.HomeBookAdapter
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import com.dortabex.novel.service.DownloadApkWork
import com.dortabex.novel.view.activity.ActivityBookInfo
import com.dortabex.novel.view.activity.ActivityMain
import com.dortabex.novel.view.activity.ActivityGenre
import com.dortabex.novel.view.activity.ActivityRanking
import com.dortabex.novel.view.activity.ActivitySearch
import com.youth.banner.Banner
import android.view.View
import com.dortabex.novel.view.fragment.FragmentHomeComic
import com.dortabex.novel.view.fragment.FragmentHomeNovel
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface

/** Issue 6: the main screen and its home novel and comic tabs. */
class MainTest : AppTest() {
    /**
     * Both keys are written before buildActivity so the new activity starts under them.
     */
    private fun main(showComic: Boolean, language: String): ActivityMain {
        MMKV.defaultMMKV().encode("key_show_comic", showComic)
        MMKV.defaultMMKV().encode("key_request_language", language)
        return Robolectric.buildActivity(ActivityMain::class.java).setup().get()
    }

    /**
     * The item ids of the bottom menu, in menu order.
     */
    private fun ActivityMain.tabs() = vb.bottomNavigation.menu.let { m -> (0 until m.size()).map { m.getItem(it).itemId } }

    /**
     * The start destination of the graph in the NavHostFragment inside fragment_container_view.
     */
    private fun ActivityMain.start() = (supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment)
        .navController.graph.startDestination

    @Test
    fun graphAndMenuFollowComicsAndLanguage() {
        // With comics on, en gives four tabs starting at novels. With comics on, de keeps only the
        // comic tab and starts there. With comics off, the comic tab is dropped.
        val all = main(true, "en")
        assertEquals(listOf(R.id.fragmentHomeNovel, R.id.fragmentHomeComic, R.id.fragmentHomeBookshelf, R.id.fragmentHomeMe), all.tabs())
        assertEquals(R.id.fragmentHomeNovel, all.start())
        val comicsOnly = main(true, "de")
        assertEquals(listOf(R.id.fragmentHomeComic, R.id.fragmentHomeBookshelf, R.id.fragmentHomeMe), comicsOnly.tabs())
        assertEquals(R.id.fragmentHomeComic, comicsOnly.start())
        val novelsOnly = main(false, "en")
        assertEquals(listOf(R.id.fragmentHomeNovel, R.id.fragmentHomeBookshelf, R.id.fragmentHomeMe), novelsOnly.tabs())
    }

    @Test
    fun updatePromptOnlyAboveVersion23AndItsUpdateQueuesTheDownload() {
        // versionCode 23 must not prompt and 24 must, so the prompt needs a version above 23.
        MMKV.defaultMMKV().encode("update_info", """{"downloadPath":"http://127.0.0.1/a.apk","info":"new","versionCode":23}""")
        main(true, "en")
        assertNull(ShadowDialog.getLatestDialog())
        MMKV.defaultMMKV().encode("update_info", """{"downloadPath":"http://127.0.0.1/a.apk","info":"new","versionCode":24}""")
        main(true, "en")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Robolectric installs no content providers, so the manifest's androidx.startup provider
        // does not run: its WorkManager initializer is run here as the provider would.
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the update enqueues work tagged with DownloadApkWork's class name.
        assertFalse(WorkManager.getInstance(app).getWorkInfosByTag(DownloadApkWork::class.java.name).get().isEmpty())
    }

    @Test
    fun backOnceToastsTwiceWithinASecondExits() {
        val activity = main(true, "en")
        // The first back shows R.string.exit and keeps the activity. The second, right after,
        // finishes it.
        activity.onBackPressed()
        assertEquals(app.getString(R.string.exit), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** Waits for the tab's modules, then taps the first book of the module at [position]. */
    private fun tapFirstBook(activity: ActivityMain, list: RecyclerView, adapter: HomeBookAdapter, position: Int) {
        // Polls up to 300 times, 20 ms apart (about 6 s), idling the looper each round until the
        // adapter has items.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.items.isNotEmpty()) break
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Scrolling first makes the module's view holder exist, so
        // findViewHolderForAdapterPosition does not return null.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        val books = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RecyclerView>(R.id.bookList)
        // Clicks the first child of the module's inner bookList.
        books.getChildAt(0).performClick()
    }

    /**
     * Module titles in adapter order, with "banner" for the banner and "?" for any other type.
     */
    private fun titles(adapter: HomeBookAdapter) = adapter.items.map {
        when (it) {
            is HomeBookAdapter.EntityBanner -> "banner"
            is HomeBookAdapter.EntityGrid -> it.moduleTitle
            is HomeBookAdapter.EntityGridThreeColumn -> it.moduleTitle
            is HomeBookAdapter.EntityHorizontal -> it.moduleTitle
            is HomeBookAdapter.EntityHorizontalLarge -> it.moduleTitle
            else -> "?"
        }
    }

    /**
     * The books of a module of any known type. Other types give an empty list.
     */
    private fun books(module: Any?) = when (module) {
        is HomeBookAdapter.EntityBanner -> module.dataList
        is HomeBookAdapter.EntityGrid -> module.dataList
        is HomeBookAdapter.EntityGridThreeColumn -> module.dataList
        is HomeBookAdapter.EntityHorizontal -> module.dataList
        is HomeBookAdapter.EntityHorizontalLarge -> module.dataList
        else -> emptyList()
    }

    /**
     * Every book id across all modules, with duplicates merged into one set.
     */
    private fun ids(adapter: HomeBookAdapter) = adapter.items.flatMap { books(it) }.map { it.bookId }.toSet()

    @Test
    fun novelTabListsTheNovelModulesAndOpensATappedBook() {
        val activity = main(true, "en")
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // With comics on and en, the novel tab is the graph's start destination and the first
        // child of the host.
        val tab = host.childFragmentManager.fragments[0] as FragmentHomeNovel
        val list = tab.requireView().findViewById<RecyclerView>(R.id.homeNovelList)
        // Taps the first book of module 1, the latest module.
        tapFirstBook(activity, list, tab.adapterHomeNovel, 1)
        val titles = titles(tab.adapterHomeNovel)
        assertEquals(listOf("banner", app.getString(R.string.latest)), titles.take(2))
        assertEquals(app.getString(R.string.recommend_for_you), titles.last())
        assertEquals(setOf("101", "102", "103"), ids(tab.adapterHomeNovel))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ActivityBookInfo::class.java.name, opened.component!!.className)
        // The opened book is the first book of module 1.
        assertEquals(books(tab.adapterHomeNovel.items[1])[0].bookId, opened.getStringExtra("arg_0"))
        // the module's "more", the search bar and the genre button
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.more).performClick()
        // The module's more link opens the ranking screen.
        assertEquals(ActivityRanking::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        tab.requireView().findViewById<View>(R.id.searchView).performClick()
        assertEquals(ActivitySearch::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        tab.requireView().findViewById<View>(R.id.genre).performClick()
        assertEquals(ActivityGenre::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // the banner of new books shows the novels
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        val banner = list.findViewHolderForAdapterPosition(0)!!.itemView as Banner<*, *>
        // The banner counts the three novels as its real pages.
        assertEquals(3, banner.realCount)
        assertEquals(1, banner.currentItem)
    }

    @Test
    fun comicTabListsTheComicModulesAndOpensATappedBook() {
        val activity = main(true, "en")
        // Selecting the menu item navigates, and idling lets the comic fragment attach.
        activity.vb.bottomNavigation.selectedItemId = R.id.fragmentHomeComic
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        val tab = host.childFragmentManager.fragments.first { it is FragmentHomeComic } as FragmentHomeComic
        val list = tab.requireView().findViewById<RecyclerView>(R.id.homeComicList)
        tapFirstBook(activity, list, tab.adapterHomeBook, 1)
        val titles = titles(tab.adapterHomeBook)
        // In the comic tab, recommend_for_you comes right after latest, whereas the novel tab has
        // it last.
        assertEquals(listOf("banner", app.getString(R.string.latest), app.getString(R.string.recommend_for_you)), titles.take(3))
        assertEquals(setOf("201", "202", "203"), ids(tab.adapterHomeBook))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ActivityBookInfo::class.java.name, opened.component!!.className)
        assertEquals(books(tab.adapterHomeBook.items[1])[0].bookId, opened.getStringExtra("arg_0"))
    }
}
