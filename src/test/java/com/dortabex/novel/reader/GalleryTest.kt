/*
 * Checks that ActivityGallery shows one pager page per picture URL when started the way
 * ViewUtils.launch starts it. A first gallery activity serves only as the context for launch. The
 * intent it records is then used to build the gallery under test, whose first GalleryFragment must
 * get the first URL as arg_0 and show an ImageFilterView.
 */
package com.dortabex.novel.reader

import android.content.Intent
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.viewpager2.widget.ViewPager2
import com.dortabex.novel.AppTest
import com.dortabex.novel.R
import app.novel.fragment.GalleryFragment
import com.dortabex.novel.view.activity.ActivityGallery
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import util.ViewUtils

/** Issue 9: the picture gallery, opened as the comment rows open it (ViewUtils.launch: arg_0 the urls). */
class GalleryTest : AppTest() {
    @Test
    fun theGalleryShowsOnePagePerPicture() {
        val urls = listOf(server.baseUrl() + "img/page_1.png", server.baseUrl() + "img/page_2.png")
        val probe = Robolectric.buildActivity(ActivityGallery::class.java).setup().get()
        ViewUtils().launch(probe, urls)
        // The intent is taken from the probe's started queue, since Robolectric records the start
        // rather than running the new activity.
        val intent: Intent = org.robolectric.Shadows.shadowOf(probe).nextStartedActivity
        val activity = Robolectric.buildActivity(ActivityGallery::class.java, intent).setup().get()
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.gallery).adapter!!.itemCount)
        until { activity.supportFragmentManager.fragments.any { it is GalleryFragment && it.view is ImageFilterView } }
        val page = activity.supportFragmentManager.fragments.first { it is GalleryFragment }
        assertEquals(urls[0], page.requireArguments().getString("arg_0"))
    }
}
