/*
 * Shows one comic chapter as a scrolling list of page images, laid out vertically, left-to-right
 * or right-to-left, with chapter navigation, a MotionLayout overlay, sharing and ads. The book and
 * chapter ids come from the extras, and setListeners asks VMBook to load that chapter, whose
 * LiveData is observed in initViews. createContentView builds the binding, which every later step
 * reads. The orientation and lastPosition fields are shared state: the scroll listener updates
 * lastPosition, applyReadOrientation scrolls back to it, and onPause saves it. The chapter arrows
 * may first show an interstitial ad and then map left and right to previous or next according to
 * the orientation.
 */
package com.dortabex.novel.view.activity

import app.ui.adapter.ComicReaderAdapter
import ads.AdManager
import ads.AdProvider2.AdShowCallback
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.utils.widget.ImageFilterButton
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.view.custom.ZoomRecyclerView
import com.dortabex.novel.viewmodel.VMBook
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.cancel
import app.databinding.ComicReaderBinding
import app.repository.BookRepository
import app.ui.listener.ChapterNavigationListener
import app.binding.MultiPageObserver
import app.reading.ReadingProgress
import share.AdPlayCallback
import util.ViewUtils

@AndroidEntryPoint
class ActivityReadComic : Hilt_ActivityReadComic(), ChapterNavigationListener {
    /**
     * Set only in createContentView; since it is lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ComicReaderBinding
    /**
     * Stays null until initData, which is why onDestroy and applyReadOrientation reach it through
     * safe calls.
     */
    @JvmField var adapter: ComicReaderAdapter? = null

    private val viewModel: VMBook by viewModels()
    /**
     * Both ids are read from the extras in handleExtras and become empty strings when the extras
     * or their keys are missing.
     */
    @JvmField var bookId: String = ""
    @JvmField var chapterId: String = ""
    //阅读进度记录
    private var orientation = MMKV.defaultMMKV().decodeInt("read_orientation_comic", LYT_VERTICAL)
    /**
     * Adapter index of the last page seen when scrolling last came to rest; it starts at 0 and is
     * restored by applyReadOrientation and saved in onPause.
     */
    @JvmField var lastPosition = DEFAULT_VALUE
    /**
     * One manager is kept per orientation, so a switch reassigns an existing instance and the
     * scroll listener can query the one in use.
     */
    private val horizontalLayoutManager =
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    /**
     * reverseLayout is true, so item 0 sits at the right and later pages appear to its left.
     */
    private val horizontalReverseLayoutManager =
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
    private val verticalLayoutManager =
        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    /**
     * Attached only in the two horizontal modes so a swipe settles on one whole page; vertical
     * mode detaches it for free scrolling.
     */
    private val snapHelper = PagerSnapHelper()

    private val progressRecorder = ReadingProgress
    /**
     * Used here only to hide the system bars when the overlay is hidden.
     */
    private val immersiveHelper = BookRepository()
    /**
     * Read once at construction; any stored value other than 1, including a missing key, counts as
     * not VIP and enables ads.
     */
    @JvmField val isVip = MMKV.defaultMMKV().decodeInt("key_user_vip") == 1
    private val shareHelper = AdPlayCallback()

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_read_comic, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        val adHolder = requireView<RelativeLayout>(R.id.adHolder)
        val back = requireView<ImageFilterButton>(R.id.back)
        val bottomBar = requireView<ConstraintLayout>(R.id.bottomBar)
        val chapterLeft = requireView<ImageFilterView>(R.id.chapterLeft)
        val chapterName = requireView<TextView>(R.id.chapterName)
        val chapterRight = requireView<ImageFilterView>(R.id.chapterRight)
        val comicImage = requireView<ZoomRecyclerView>(R.id.comicImage)
        // The guidelines are looked up only to fail early if the layout lacks them; they are not
        // kept in the binding.
        requireView<Guideline>(R.id.guidelineH30)
        requireView<Guideline>(R.id.guidelineH70)
        requireView<Guideline>(R.id.guidelineV30)
        requireView<Guideline>(R.id.guidelineV50)
        requireView<Guideline>(R.id.guidelineV70)
        val inviteFriends = requireView<ImageFilterView>(R.id.inviteFriends)
        val readHorizontal = requireView<ImageView>(R.id.readHorizontal)
        val readHorizontalReverse = requireView<ImageView>(R.id.readHorizontalReverse)
        val readVertical = requireView<ImageView>(R.id.readVertical)
        val settings = requireView<ImageFilterView>(R.id.settings)
        val settingsBar = requireView<ConstraintLayout>(R.id.settingsBar)
        val toggleToolbar = requireView<View>(R.id.toggleToolbar)
        val topBar = requireView<ConstraintLayout>(R.id.topBar)

        val root = view as MotionLayout
        // The binding is assembled by hand, so the arguments must keep the order of the
        // ComicReaderBinding constructor.
        binding = ComicReaderBinding(
            root, adHolder, back, bottomBar, chapterLeft, chapterName, chapterRight, comicImage,
            inviteFriends, readHorizontal, readHorizontalReverse, readVertical, settings,
            settingsBar, toggleToolbar, topBar
        )
        return root
    }

    override fun setListeners() {
        // Starts the first load, for the chapter id taken from the extras.
        viewModel.loadChapterInfo(mChapterId = chapterId)
    }

    override fun handleExtras(extras: Bundle?) {
        bookId = extras?.getString("arg_0", "") ?: ""
        chapterId = extras?.getString("arg_1", "") ?: ""
    }

    override fun initViews() {
        // Chapter results are delivered to a MultiPageObserver bound to this activity.
        viewModel.chapterInfoLiveData.observe(
            this,
            MultiPageObserver(this, 4)
        )
    }

    override fun initData() {
        // This runs before the adapter exists, so the adapter?.layoutMode step inside it is
        // skipped here; the adapter receives the orientation through its constructor instead.
        applyReadOrientation(orientation)
        // Registering the activity as listener lets the adapter call onPreviousChapter and
        // onNextChapter.
        adapter = ComicReaderAdapter(orientation).also { it.listener = this }

        binding.comicImage.apply {
            adapter = this@ActivityReadComic.adapter
            setEnableScale(true)
            addOnScrollListener(scrollListener)
        }

        ViewUtils.setOnClickListeners(
            this, arrayOf(
                binding.back, binding.chapterLeft, binding.chapterRight, binding.toggleToolbar,
                binding.topBar, binding.bottomBar, binding.settingsBar, binding.settings,
                binding.inviteFriends, binding.readVertical, binding.readHorizontal,
                binding.readHorizontalReverse

            ), this
        )

        // VIP users get no banner; the holder is removed from the layout entirely.
        if (isVip) {
            binding.adHolder.visibility = View.GONE
        } else {
            AdManager.showBanner(binding.adHolder)
        }
    }

    /**
     * Resets all three mode icons to white and then tints the chosen one red. It also swaps the
     * layout manager, persists the mode and scrolls back to lastPosition, so a reader on page 7 in
     * vertical mode lands on page 7 in horizontal mode. An unknown value changes no manager and
     * leaves every icon white, but it is still stored.
     */
    private fun applyReadOrientation(newOrientation: Int) {
        binding.readHorizontal.setImageTintList(ColorStateList.valueOf(Color.WHITE))
        binding.readHorizontalReverse.setImageTintList(ColorStateList.valueOf(Color.WHITE))
        binding.readVertical.setImageTintList(ColorStateList.valueOf(Color.WHITE))
        orientation = newOrientation
        when (newOrientation) {
            LYT_HORIZONTAL -> {
                binding.comicImage.layoutManager = horizontalLayoutManager
                // SnapHelper ignores a second attach to the RecyclerView it already holds, so
                // switching between the two horizontal modes is harmless.
                snapHelper.attachToRecyclerView(binding.comicImage)
                binding.readHorizontal.setImageTintList(ColorStateList.valueOf(Color.RED))
            }

            LYT_HORIZONTAL_REVERSE -> {
                binding.comicImage.layoutManager = horizontalReverseLayoutManager
                snapHelper.attachToRecyclerView(binding.comicImage)
                binding.readHorizontalReverse.setImageTintList(ColorStateList.valueOf(Color.RED))
            }

            LYT_VERTICAL -> {
                binding.comicImage.layoutManager = verticalLayoutManager
                snapHelper.attachToRecyclerView(null)
                binding.readVertical.setImageTintList(ColorStateList.valueOf(Color.RED))
            }
        }
        MMKV.defaultMMKV().encode("read_orientation_comic", orientation)
        adapter?.layoutMode = orientation
        binding.comicImage.scrollToPosition(lastPosition)
    }

    /**
     * The callback always gets control back: at once through onAdSkipped for VIP users or when
     * show_read_interstitial is 0, otherwise after the ad. A missing key falls back to 1, which
     * shows the ad.
     */
    private fun showInterstitialThen(callback: AdShowCallback) {
        if (isVip || MMKV.defaultMMKV().decodeInt("show_read_interstitial", INTERSTITIAL_AD_1) == 0) {
            callback.onAdSkipped()
        } else {
            AdManager.showInterstitial(this, callback)
        }
    }

    /**
     * Does nothing until the first chapter has loaded; after that it shows a toast at the last
     * chapter or loads the next chapter's id.
     */
    private fun loadNextChapter() {
        if (viewModel.chapterInfo != null) {
            if (viewModel.chapterInfo?.next == null) {
                Toast.makeText(this, R.string.no_next_chapter, Toast.LENGTH_SHORT).show()
            } else {
                viewModel.loadChapterInfo(viewModel.chapterInfo?.next?.id ?: "")
            }
        }
    }

    /**
     * Mirrors loadNextChapter using the prev link and its own toast.
     */
    private fun loadPreviousChapter() {
        if (viewModel.chapterInfo != null) {
            if (viewModel.chapterInfo?.prev == null) {
                Toast.makeText(this, R.string.no_pre_chapter, Toast.LENGTH_SHORT).show()
            } else {
                viewModel.loadChapterInfo(viewModel.chapterInfo?.prev?.id ?: "")
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.back -> {
                finish()
            }

            // In right-to-left mode later pages lie to the left, so the left arrow moves to the
            // next chapter there and to the previous one in the other two modes.
            binding.chapterLeft -> {
                showInterstitialThen(object : AdShowCallback {
                    override fun onAdSkipped() {
                        // The same mapping is repeated in onAdClosed, so navigation happens
                        // whether or not an ad was shown.
                        if (orientation == LYT_HORIZONTAL || orientation == LYT_VERTICAL) {
                            loadPreviousChapter()
                        }
                        if (orientation == LYT_HORIZONTAL_REVERSE) {
                            loadNextChapter()
                        }
                    }

                    override fun onAdClosed() {
                        if (orientation == LYT_HORIZONTAL || orientation == LYT_VERTICAL) {
                            loadPreviousChapter()
                        }
                        if (orientation == LYT_HORIZONTAL_REVERSE) {
                            loadNextChapter()
                        }
                    }

                    override fun onAdShown() {}

                })
            }

            // Mirror of the left arrow: next chapter in the left-to-right and vertical modes,
            // previous chapter in right-to-left mode.
            binding.chapterRight -> {
                showInterstitialThen(object : AdShowCallback {
                    override fun onAdSkipped() {
                        if (orientation == LYT_HORIZONTAL || orientation == LYT_VERTICAL) {
                            loadNextChapter()
                        }
                        if (orientation == LYT_HORIZONTAL_REVERSE) {
                            loadPreviousChapter()
                        }
                    }

                    override fun onAdClosed() {
                        if (orientation == LYT_HORIZONTAL || orientation == LYT_VERTICAL) {
                            loadNextChapter()
                        }
                        if (orientation == LYT_HORIZONTAL_REVERSE) {
                            loadPreviousChapter()
                        }
                    }

                    override fun onAdShown() {}

                })
            }

            // Cycles the overlay over 500 ms: shown goes to hidden with the system bars hidden,
            // hidden goes back to shown with stable, nav-hiding layout flags, and the settings
            // panel closes to shown. Taps during other states do nothing.
            binding.toggleToolbar -> {
                if (binding.root.currentState == R.id.stateShow) {
                    immersiveHelper.hideSystemBars(window)
                    binding.root.transitionToState(R.id.stateHide, 500)
                } else if (binding.root.currentState == R.id.stateHide) {
                    window?.decorView?.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    binding.root.transitionToState(R.id.stateShow, 500)
                } else if (binding.root.currentState == R.id.stateShowSettings) {
                    binding.root.transitionToState(R.id.stateShow, 500)
                }
            }

            binding.settings -> {
                // The settings panel opens only from the plain shown state, not from hidden.
                if (binding.root.currentState == R.id.stateShow) {
                    binding.root.transitionToState(R.id.stateShowSettings, 500)
                }
            }

            binding.inviteFriends -> {
                // Sharing waits for loaded chapter info; the chapter's own title and URL take
                // priority, then values stored in MMKV, then empty strings.
                val info = viewModel.chapterInfo
                if (info != null) {
                    shareHelper.share(
                        this,
                        getString(R.string.app_name),
                        info.shareTitle ?: MMKV.defaultMMKV().decodeString(
                            "key_app_share_title"
                        ) ?: "",
                        info.url ?: MMKV.defaultMMKV().decodeString("key_app_share_url") ?: ""
                    )
                }
            }

            // Each mode button reapplies the orientation even when it is already active, which
            // also re-scrolls to lastPosition.
            binding.readHorizontal -> {
                applyReadOrientation(LYT_HORIZONTAL)
            }

            binding.readHorizontalReverse -> {
                applyReadOrientation(LYT_HORIZONTAL_REVERSE)
            }

            binding.readVertical -> {
                applyReadOrientation(LYT_VERTICAL)
            }
        }
    }

    override fun onDestroy() {
        // The banner is destroyed before super.onDestroy() while the holder view is still
        // attached. Page loads still running are cancelled.
        AdManager.destroyBanner(binding.adHolder)
        adapter?.loadScope?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stores the last rested page under the book and chapter ids held in the fields.
        progressRecorder.saveChapterPosition(bookId, chapterId, lastPosition)
    }

    /**
     * Adapter-triggered navigation goes straight to the load, with no interstitial.
     */
    override fun onPreviousChapter() {
        loadPreviousChapter()
    }

    override fun onNextChapter() {
        loadNextChapter()
    }

    private companion object {
        /**
         * These values are persisted under read_orientation_comic and matched by the literal
         * branches in scrollListener.
         */
        const val LYT_HORIZONTAL = 0x00
        const val LYT_HORIZONTAL_REVERSE = 0x01
        const val LYT_VERTICAL = 0x02

        /**
         * Default for show_read_interstitial, so ads are on unless the stored value is 0.
         */
        const val INTERSTITIAL_AD_1 = 1
        const val DEFAULT_VALUE = 0x00
    }

    /**
     * Property initializers run at construction, so the listener already exists when initData adds
     * it.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Position is captured only when scrolling stops, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // In vertical mode, with pages 3 and 4 both partly visible, the result is 4.
                    // An empty list gives RecyclerView.NO_POSITION (-1), and any other stored
                    // orientation resets the value to 0.
                    lastPosition = when (orientation) {
                        0 -> { // HORIZONTAL
                            horizontalLayoutManager.findLastVisibleItemPosition()
                        }

                        1 -> { // HORIZONTAL_REVERSE
                            horizontalReverseLayoutManager.findLastVisibleItemPosition()
                        }

                        2 -> { // VERTICAL
                            verticalLayoutManager.findLastVisibleItemPosition()
                        }

                        else -> DEFAULT_VALUE
                    }
                }
            }
        }
}
