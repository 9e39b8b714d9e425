/*
 * Runs a novel chapter reader. createContentView binds the layout by hand and handleExtras takes
 * the book and chapter ids; initViews subscribes to chapter data; initData builds the adapter and
 * restores the saved theme, orientation and setting labels from MMKV; setListeners requests the
 * chapter. Each reader setting is written onto the adapter's pager, persisted to MMKV, and
 * followed by an adapter refresh. Chapter jumps pass through showInterstitialThen, which runs the
 * jump either at once or after an interstitial ad. The scroll listener tracks the last visible
 * item, and onPause stores it as reading progress.
 */
package com.dortabex.novel.view.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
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
import app.ui.adapter.ReadNovelAdapter
import ads.AdManager
import ads.AdProvider2
import util.ViewUtils
import app.databinding.NovelReaderBinding
import app.reading.ReadingProgress
import app.binding.MultiScreenObserver
import app.repository.BookRepository
import share.AdPlayCallback
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.viewmodel.VMBook
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ActivityReadNovel : Hilt_ActivityReadNovel() {

    /**
     * Built by createContentView rather than by a generated inflate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vb: NovelReaderBinding
    private val viewModel: VMBook by viewModels()
    @JvmField var bookId: String = ""
    /**
     * Within this class only handleExtras assigns bookId and chapterId, so moving to another
     * chapter here does not change the id that onPause saves under.
     */
    @JvmField var chapterId: String = ""
    @JvmField val readRecord = ReadingProgress
    /**
     * Used in this class only to hide the system bars when the toolbars are hidden.
     */
    private val immersiveHelper = BookRepository()

    /**
     * Reading mode code: 0 is horizontal pages and 2 is vertical scrolling. It starts from the
     * saved value, defaulting to 2, and setReadOrientation keeps this field and MMKV in step.
     */
    private var readOrientation = MMKV.defaultMMKV().decodeInt("read_orientation_novel", 2)
    lateinit var adapterReadNovel: ReadNovelAdapter
    // 独立布局管理器
    private val horizontalLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Both managers live as long as the activity, so switching modes reuses them; the scroll
     * listener queries whichever one matches readOrientation.
     */
    private val verticalLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    // SnapHelper：用于水平模式下自动对齐页面（仅水平模式生效）
    private val snapHelper = PagerSnapHelper()
    /**
     * Adapter index of the last visible item when scrolling last settled;
     * findLastVisibleItemPosition gives -1 (NO_POSITION) when nothing is laid out.
     */
    @JvmField var currentPosition = 0
    /**
     * Read once at construction, so a VIP change while the activity is open has no effect here; a
     * missing key decodes as 0, meaning not VIP.
     */
    @JvmField val isVip = MMKV.defaultMMKV().decodeInt("key_user_vip") == 1
    // 获取分享辅助回调实例
    private val shareHelper = AdPlayCallback()
    companion object {
        // Position stored when readOrientation is neither 0 nor 2.
        const val DEFAULT_VALUE = 0

        // MMKV switch for interstitials: a stored 0 disables them, and a missing key reads as 1,
        // meaning enabled.
        private const val SHOW_AD_KEY = "show_read_interstitial"
        // 前往下一章节
        private fun nextChapter(novel: ActivityReadNovel) {
            // Does nothing while no chapter is loaded; otherwise it shows a toast when there is no
            // next link, or asks the view model to load the next chapter's id.
            novel.viewModel.chapterInfo?.let {
                if (it.next == null)
                    Toast.makeText(novel, R.string.no_next_chapter, Toast.LENGTH_SHORT).show()
                else
                    novel.viewModel.loadChapterInfo(it.next?.id ?: "")
            }
        }
        // 前往上一章节
        private fun previousChapter(novel: ActivityReadNovel) {
            // Mirrors nextChapter, using the previous link and its own toast.
            novel.viewModel.chapterInfo?.let {
                if (it.prev == null)
                    Toast.makeText(novel, R.string.no_pre_chapter, Toast.LENGTH_SHORT).show()
                else
                    novel.viewModel.loadChapterInfo(it.prev?.id ?: "")
            }
        }
    }
    /**
     * Looks up each view in turn. missingId is set before every lookup, so the first null result
     * exits run with that view's id, and the code after run builds the error from it. Example: if
     * chapterLeft is absent, the exception names chapterLeft and the later views are never
     * checked. The five guidelines are only checked for presence and are not passed to the
     * binding.
     */
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_read_novel, null, false)
        // 逐个查找必需的子视图，缺失时记录其 ID 并抛出异常
        var missingId = R.id.adHolder
        run {
            val adHolder = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.adHolder) ?: return@run
            missingId = R.id.back
            val back = ViewBindings.findChildViewById<ImageFilterButton>(view, R.id.back) ?: return@run
            missingId = R.id.bottomBar
            val bottomBar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomBar) ?: return@run
            missingId = R.id.chapterLeft
            val chapterLeft = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.chapterLeft) ?: return@run
            missingId = R.id.chapterName
            val chapterName = ViewBindings.findChildViewById<TextView>(view, R.id.chapterName) ?: return@run
            missingId = R.id.chapterRight
            val chapterRight = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.chapterRight) ?: return@run
            missingId = R.id.colorDark
            val colorDark = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.colorDark) ?: return@run
            missingId = R.id.colorLight
            val colorLight = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.colorLight) ?: return@run
            missingId = R.id.colorNight
            val colorNight = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.colorNight) ?: return@run
            missingId = R.id.colorWhite
            val colorWhite = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.colorWhite) ?: return@run
            missingId = R.id.fontSize
            val fontSize = ViewBindings.findChildViewById<TextView>(view, R.id.fontSize) ?: return@run
            missingId = R.id.fontSizeAdd
            val fontSizeAdd = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.fontSizeAdd) ?: return@run
            missingId = R.id.fontSizeSub
            val fontSizeSub = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.fontSizeSub) ?: return@run
            missingId = R.id.guidelineH30
            ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineH30) ?: return@run
            missingId = R.id.guidelineH70
            ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineH70) ?: return@run
            missingId = R.id.guidelineV30
            ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineV30) ?: return@run
            missingId = R.id.guidelineV50
            ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineV50) ?: return@run
            missingId = R.id.guidelineV70
            ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineV70) ?: return@run
            missingId = R.id.inviteFriends
            val inviteFriends = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.inviteFriends) ?: return@run
            missingId = R.id.lineSpace
            val lineSpace = ViewBindings.findChildViewById<TextView>(view, R.id.lineSpace) ?: return@run
            missingId = R.id.lineSpaceAdd
            val lineSpaceAdd = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.lineSpaceAdd) ?: return@run
            missingId = R.id.lineSpaceSub
            val lineSpaceSub = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.lineSpaceSub) ?: return@run
            missingId = R.id.novelContent
            val novelContent = ViewBindings.findChildViewById<RecyclerView>(view, R.id.novelContent) ?: return@run
            missingId = R.id.readHorizontal
            val readHorizontal = ViewBindings.findChildViewById<ImageView>(view, R.id.readHorizontal) ?: return@run
            missingId = R.id.readVertical
            val readVertical = ViewBindings.findChildViewById<ImageView>(view, R.id.readVertical) ?: return@run
            missingId = R.id.settings
            val settings = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.settings) ?: return@run
            missingId = R.id.settingsBar
            val settingsBar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.settingsBar) ?: return@run
            missingId = R.id.toggleToolbar
            val toggleToolbar = ViewBindings.findChildViewById<View>(view, R.id.toggleToolbar) ?: return@run
            missingId = R.id.topBar
            val topBar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.topBar) ?: return@run
            // Reached only when every lookup succeeded. The cast requires the layout root to be a
            // MotionLayout, whose states onClick drives; any other root throws ClassCastException.
            vb = NovelReaderBinding(
                view as MotionLayout,
                adHolder, back, bottomBar, chapterLeft, chapterName,
                chapterRight, colorDark, colorLight, colorNight, colorWhite,
                fontSize, fontSizeAdd, fontSizeSub, inviteFriends, lineSpace,
                lineSpaceAdd, lineSpaceSub, novelContent, readHorizontal, readVertical,
                settings, settingsBar, toggleToolbar, topBar
            )
            // Returns from createContentView itself, not just from run, so the throw below is
            // reached only when a view is missing.
            return vb.root
        }
        // getResourceName yields the package:type/entry form, so the message names the missing
        // view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun handleExtras(extras: Bundle?) {
        // The keys are positional: arg_0 carries the book id and arg_1 the chapter id. Null extras
        // or missing keys leave both as empty strings.
        bookId = extras?.getString("arg_0", "") ?: ""
        chapterId = extras?.getString("arg_1", "") ?: ""
    }

    override fun initViews() {
       // The observer uses adapterReadNovel, so it must not fire before initData has created the
       // adapter.
       viewModel.chapterInfoLiveData.observe(this, MultiScreenObserver(this, 4))
    }

    override fun initData() {
        // The adapter must exist before setReadOrientation and setReadTheme run, because both
        // write to it.
        adapterReadNovel = ReadNovelAdapter(this, windowManager, readOrientation)
        setReadOrientation(readOrientation)
        vb.novelContent.adapter = adapterReadNovel
        // With no item animator, the full-range notify in setReadTheme and later refreshes redraw
        // items without change animations.
        vb.novelContent.itemAnimator = null
        // 注册滚动监听
        vb.novelContent.addOnScrollListener(scrollListener)
        // These calls only set the two labels, using defaults 20 and 16 when nothing is stored;
        // this method does not push these values into the pager.
        showFontSize(MMKV.defaultMMKV().decodeInt("novel_read_page_font_size", 20))
        showLineSpace(MMKV.defaultMMKV().decodeInt("novel_read_page_line_space", 16))
        // Restores the saved theme index, defaulting to 0 (white); setReadTheme also writes the
        // same key back.
        setReadTheme(MMKV.defaultMMKV().decodeInt("novel_read_page_color", 0))

        // Every listed view routes to onClick. topBar, bottomBar and settingsBar have no branch
        // there, so taps on them get only the base onClick.
        ViewUtils.setOnClickListeners(
            this,
            arrayOf<View>(
                vb.back,
                vb.chapterLeft,
                vb.chapterRight,
                vb.toggleToolbar,
                vb.topBar,
                vb.bottomBar,
                vb.settingsBar,
                vb.settings,
                vb.inviteFriends,
                vb.readVertical,
                vb.readHorizontal,
                vb.fontSizeAdd,
                vb.fontSizeSub,
                vb.lineSpaceAdd,
                vb.lineSpaceSub,
                vb.colorWhite,
                vb.colorLight,
                vb.colorDark,
                vb.colorNight
            ),
            this
        )
        // VIP users get no banner. Everyone else gets one loaded into adHolder, which onDestroy
        // releases.
        if (isVip){
            vb.adHolder.visibility = View.GONE
        }else{
            AdManager.showBanner(vb.adHolder)
        }
    }
    
    /**
     * Accepts 0 white, 1 light, 2 dark and 3 night. All four swatches are cleared first so that
     * only the chosen one shows the check. For a value outside 0..3 no check shows and the pager
     * keeps its previous colours, though the index is still stored.
     */
    private fun setReadTheme(theme: Int) {
        vb.colorWhite.setImageResource(0)
        vb.colorLight.setImageResource(0)
        vb.colorDark.setImageResource(0)
        vb.colorNight.setImageResource(0)
        when (theme) {
            0 -> vb.colorWhite.setImageResource(R.drawable.ic_check)
            1 -> vb.colorLight.setImageResource(R.drawable.ic_check)
            2 -> vb.colorDark.setImageResource(R.drawable.ic_check)
            3 -> vb.colorNight.setImageResource(R.drawable.ic_check)
        }

        adapterReadNovel.themeIndex = theme
        val pager = adapterReadNovel.pager
        when (theme) {
            0 -> {
                pager.fontColorRes = R.color.novelReadWhiteFont
                pager.backgroundColorRes = R.color.novelReadWhiteBackground
            }
            1 -> {
                pager.fontColorRes = R.color.novelReadLightFont
                pager.backgroundColorRes = R.color.novelReadLightBackground
            }
            2 -> {
                pager.fontColorRes = R.color.novelReadDarkFont
                pager.backgroundColorRes = R.color.novelReadDarkBackground
            }
            3 -> {
                pager.fontColorRes = R.color.novelReadNightFont
                pager.backgroundColorRes = R.color.novelReadNightBackground
            }
        }

        // Resolves the chosen colour resources into the paints used to draw the text and the
        // background.
        pager.textPaint.color = pager.context.resources.getColor(pager.fontColorRes, null)
        pager.backgroundPaint.color = pager.context.resources.getColor(pager.backgroundColorRes, null)

        // 记录设置
        MMKV.defaultMMKV().encode("novel_read_page_color", theme)

        // 刷新页面
        adapterReadNovel.notifyItemRangeChanged(0, adapterReadNovel.itemCount)
    }

    /**
     * Tints both buttons white first, so that only a handled value turns one of them red. Value 0
     * installs the horizontal manager with page snapping; value 2 installs the vertical manager
     * without it. Any other value leaves the layout manager unchanged, but it is still stored and
     * passed to the adapter.
     */
    private fun setReadOrientation(orientation: Int) {
        vb.readHorizontal.imageTintList = ColorStateList.valueOf(Color.WHITE)
        vb.readVertical.imageTintList = ColorStateList.valueOf(Color.WHITE)
        readOrientation = orientation
        // 切换布局时移除旧 LayoutManager
        when (orientation) {
            0 -> {
                vb.novelContent.layoutManager = horizontalLayoutManager
                // 水平模式：尝试附着对齐助手（如果已经 attach 则不会重复）
                snapHelper.attachToRecyclerView(vb.novelContent)
                vb.readHorizontal.imageTintList = ColorStateList.valueOf(Color.RED)
            }
            2 -> {
                vb.novelContent.layoutManager = verticalLayoutManager
                // 垂直模式：分离 SnapHelper
                snapHelper.attachToRecyclerView(null)
                vb.readVertical.imageTintList = ColorStateList.valueOf(Color.RED)
            }
        }
        // Persisted on every call, including the first call from initData, which writes back the
        // value it just read.
        MMKV.defaultMMKV().encode("read_orientation_novel", readOrientation)
        // The adapter receives the same 0/2 mode code as bannerMode.
        adapterReadNovel.bannerMode = readOrientation
    }

    /**
     * Skips the ad for VIP users, or when SHOW_AD_KEY is 0, by calling onAdClosed directly, so the
     * caller's follow-up action runs either way.
     */
    private fun showInterstitialThen(callback: AdProvider2.AdShowCallback){
        if (isVip||MMKV.defaultMMKV().decodeInt(SHOW_AD_KEY,1)==0){
            callback.onAdClosed()
        }else{
            AdManager.showInterstitial(this,callback)
        }
    }
    override fun onClick(v: View?) {
        super.onClick(v)
        // Compares the clicked view by equality against the bound views; any other view matches no
        // branch and does nothing here.
        when (v) {
            vb.back -> this.finish()
            vb.chapterLeft -> {
                // The chapter move runs when the ad closes or completes. If the ad reports it was
                // skipped, the callback does nothing and the chapter stays the same.
                showInterstitialThen(
                    object : AdProvider2.AdShowCallback {
                        override fun onAdSkipped() {
                        }
                        override fun onAdClosed() {
                            ActivityReadNovel.previousChapter(this@ActivityReadNovel)
                        }
                        override fun onAdCompleted() {
                            ActivityReadNovel.previousChapter(this@ActivityReadNovel)
                        }
                    }
                )
            }

            vb.chapterRight -> {
                showInterstitialThen(
                    object : AdProvider2.AdShowCallback {
                        override fun onAdSkipped() {
                        }

                        override fun onAdClosed() {
                            ActivityReadNovel.nextChapter(this@ActivityReadNovel)
                        }

                        override fun onAdCompleted() {
                            ActivityReadNovel.nextChapter(this@ActivityReadNovel)
                        }
                    }
                )
            }

            // Cycles the MotionLayout states with 500 ms transitions: the shown state hides the
            // bars and toolbars, the hidden state shows them, and the settings state closes back
            // to shown. Any other currentState, such as one mid-transition, is ignored.
            vb.toggleToolbar -> {
                if (vb.root.currentState == R.id.stateShow) {
                    immersiveHelper.hideSystemBars(window)
                    vb.root.transitionToState(R.id.stateHide, 500)
                }
                else if (vb.root.currentState == R.id.stateHide) {
                    // Replaces the decor view's legacy flags with only these two layout flags, so
                    // no legacy hide flag stays set and the content keeps a stable layout that
                    // extends under the navigation area.
                    window?.decorView?.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            )
                    vb.root.transitionToState(R.id.stateShow, 500)
                }
                else if (vb.root.currentState == R.id.stateShowSettings) {
                    vb.root.transitionToState(R.id.stateShow, 500)
                }
            }

            vb.settings -> {
                // Settings open only from the plain shown state, not while the toolbars are
                // hidden.
                if (vb.root.currentState == R.id.stateShow)
                    vb.root.transitionToState(R.id.stateShowSettings, 500)
            }

            vb.inviteFriends -> {
                // Nothing is shared until a chapter is loaded. The title and link fall back to the
                // app-wide values in MMKV, and then to empty strings.
                val chapter = viewModel.chapterInfo
                chapter?.let {
                    shareHelper.share(this,
                        getString(R.string.app_name),
                        it.shareTitle ?: MMKV.defaultMMKV().decodeString("key_app_share_title") ?: "",
                        it.url ?: MMKV.defaultMMKV().decodeString("key_app_share_url") ?: ""
                    )
                }
            }

            vb.readVertical -> setReadOrientation(2)

            vb.readHorizontal -> setReadOrientation(0)

            // Font size moves by 1 within the pager's min and max. At the limit the value stays
            // the same, yet it is still persisted and the chapter is refreshed. Example: at 20
            // with room to grow, it becomes 21, the text paint gets 21 sp converted to pixels, and
            // the label shows 21.
            vb.fontSizeAdd -> {
                var fontSize = adapterReadNovel.pager.fontSize
                if (fontSize + 1 <= adapterReadNovel.pager.maxFontSize)
                    fontSize += 1
                adapterReadNovel.pager.apply {
                    this.fontSize = fontSize
                    this.textPaint.textSize = ViewUtils.spToPx(this.context, this.fontSize)
                    MMKV.defaultMMKV().encode("novel_read_page_font_size", this.fontSize)
                    fontSize = this.fontSize
                    adapterReadNovel.refreshData(adapterReadNovel.chapterInfo)
                }
                showFontSize(fontSize)
            }

            // Mirrors the add branch, stepping down by 1 but never below minFontSize.
            vb.fontSizeSub -> {
                var fontSize = adapterReadNovel.pager.fontSize
                if (fontSize - 1 >= adapterReadNovel.pager.minFontSize)
                    fontSize -= 1
                adapterReadNovel.pager.apply {
                    this.fontSize = fontSize
                    this.textPaint.textSize = ViewUtils.spToPx(this.context, this.fontSize)
                    MMKV.defaultMMKV().encode("novel_read_page_font_size", this.fontSize)
                    fontSize = this.fontSize
                    adapterReadNovel.refreshData(adapterReadNovel.chapterInfo)
                }
                showFontSize(fontSize)
            }

            // Line space moves in steps of 4, and a step that would pass the bound is refused
            // whole. Example: with max 30 and current 28, 32 exceeds the max, so 28 stays. Only
            // pager.lineSpace changes; this branch sets no paint.
            vb.lineSpaceAdd -> {
                var lineSpace = adapterReadNovel.pager.lineSpace
                if (lineSpace + 4 <= adapterReadNovel.pager.maxLineSpace)
                    lineSpace += 4
                adapterReadNovel.pager.lineSpace = lineSpace
                MMKV.defaultMMKV().encode("novel_read_page_line_space", lineSpace)
                lineSpace = adapterReadNovel.pager.lineSpace
                adapterReadNovel.refreshData(adapterReadNovel.chapterInfo)
                showLineSpace(lineSpace)
            }

            // Mirrors the add branch, stepping down by 4 but never below minLineSpace.
            vb.lineSpaceSub -> {
                var lineSpace = adapterReadNovel.pager.lineSpace
                if (lineSpace - 4 >= adapterReadNovel.pager.minLineSpace)
                    lineSpace -= 4
                adapterReadNovel.pager.lineSpace = lineSpace
                MMKV.defaultMMKV().encode("novel_read_page_line_space", lineSpace)
                lineSpace = adapterReadNovel.pager.lineSpace
                adapterReadNovel.refreshData(adapterReadNovel.chapterInfo)
                showLineSpace(lineSpace)
            }

            vb.colorWhite -> setReadTheme(0)

            vb.colorLight -> setReadTheme(1)

            vb.colorDark -> setReadTheme(2)

            vb.colorNight -> setReadTheme(3)
        }
    }

    override fun onDestroy() {
        // Releases the banner before the base teardown. It also runs for VIP users, whose adHolder
        // was only hidden.
        AdManager.destroyBanner(vb.adHolder)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Saves on every pause, pairing currentPosition with the current bookId and chapterId
        // fields.
        readRecord.saveChapterPosition(bookId, chapterId, currentPosition)
    }

    override fun setListeners() {
        // Requests the chapter named in the extras; an empty id is passed through unchanged.
        viewModel.loadChapterInfo(chapterId)
    }

    private fun showFontSize(size: Int) {
        vb.fontSize.text = "$size"
    }

    private fun showLineSpace(size: Int) {
        vb.lineSpace.text = "$size"
    }

    /**
     * Records the position only once scrolling settles, so drags and flings do not update it
     * mid-motion. readOrientation decides which layout manager is queried.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                currentPosition = when (readOrientation) {
                    0 -> horizontalLayoutManager.findLastVisibleItemPosition()
                    2 -> verticalLayoutManager.findLastVisibleItemPosition()
                    else -> DEFAULT_VALUE
                }
            }
        }
    }
}
