/*
 * Shows a swipeable pager of images built from a string list passed in the "arg_0" extra, under a
 * toolbar with an empty title. handleExtras fills the list, and initData gives it to
 * ImagePagerAdapter and starts a one-second timer. When the timer finishes, BookRepository hides
 * the system bars for this window. onDestroy cancels the timer so it can't act on a destroyed
 * window.
 */
package com.dortabex.novel.view.activity

import util.ViewUtils
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.dortabex.novel.R
import com.dortabex.novel.base.ActivityBase
import app.databinding.GalleryBinding
import app.repository.BookRepository
import app.ui.adapter.ImagePagerAdapter

class ActivityGallery : ActivityBase() {

    private lateinit var vb: GalleryBinding

    /**
     * Filled only from the extras; it stays empty when the extra is missing, which gives an empty
     * pager.
     */
    private val imageList = ArrayList<String>()
    private val immersiveHelper = BookRepository()
    /**
     * Nullable because it is created in initData; the safe call in onDestroy covers a destroy that
     * comes before initData.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun createContentView(): View {
        // Binds the layout's views; a missing view fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_gallery, null, false)
        var id = R.id.gallery
        val gallery = ViewBindings.findChildViewById<ViewPager2>(view, R.id.gallery)
        if (gallery != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                vb = GalleryBinding(view as ConstraintLayout, gallery, toolbar)
                return vb.root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {

    }

    override fun handleExtras(extras: Bundle?) {
        // Null extras or a missing key leave the list unchanged.
        extras?.getStringArrayList("arg_0")?.let {
            imageList.addAll(it)
        }
    }

    override fun setListeners() {

    }

    override fun initData() {
        ViewUtils.setupToolbar(this, vb.toolbar, "")
        val imagePagerAdapter = ImagePagerAdapter(imageList, this)
        vb.gallery.adapter = imagePagerAdapter
        // Total and interval are both 1000 ms and onTick is empty, so the timer acts only as a
        // one-second delay before onFinish.
        countDownTimer = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }
            override fun onFinish() {
                immersiveHelper.hideSystemBars(window)
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy, so a pending onFinish no longer hides the bars.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
