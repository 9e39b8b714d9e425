/*
 * Splits a chapter's text into pages on a background dispatcher and shows them in a RecyclerView,
 * with optional banner rows mixed in. refreshData clears the list and runs NovelPager pagination.
 * Back on the main thread it adds the pages and, when bannerView is set, inserts marker entries at
 * a fixed interval. Page rows are drawn by NovelPage with the pager's margins and paints. Marker
 * rows host the one shared bannerView, which moves into whichever marker row was bound last.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityChapterInfo
import com.dortabex.novel.api.entity.EntityNovelPage
import com.dortabex.novel.view.custom.NovelPage
import app.repository.BookRepository
import app.databinding.NovelPageBinding
import app.databinding.PlaceholderBinding
import app.glide.NovelPager
import util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 阅读小说的适配器
class ReadNovelAdapter(context: Context, windowManager: WindowManager, bannerMode: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view type for pages. Every non-page entry gets view type 1; BANNER_ITEM_TYPE is only the
     * marker value stored in items.
     */
    private val PAGE_ITEM_TYPE = 0

    // 插入到数据中的广告条占位
    val BANNER_ITEM_TYPE = 999

    /**
     * Read once per adapter from MMKV, defaulting to 5. The insertion loop in refreshData steps by
     * this value, so it only ends when the value is positive.
     */
    val bannerInterval = MMKV.defaultMMKV().decodeInt("show_novel_read_rect_banner_interval", 5)

    // 广告横幅尺寸模式
    var bannerMode: Int = bannerMode

    // 广告view
    @JvmField var bannerView: View? = null

    // 广告位父容器
    var bannerContainer: ViewGroup? = null

    val dpConverter: BookRepository = BookRepository()

    val items: ArrayList<Any> = ArrayList()

    // 当前显示的数据
    @JvmField var chapterInfo: EntityChapterInfo? = null

    // 当前主题类型 0 白色 1 浅色 2 深色 3 夜间
    var themeIndex: Int = 0

    // 插入广告时的遍历位置
    var pageIndex = 0

    /**
     * Built in init from the full display size and reused for every chapter. Its margins and
     * paints also drive page drawing in onBindViewHolder.
     */
    var pager: NovelPager

    // The running pagination, cancelled by the next refreshData
    private var pagingJob: Job? = null

    init {
        // 获取屏幕宽度高度
        val point = Point()
        val defaultDisplay = windowManager.defaultDisplay
        // getRealSize includes the areas used by system bars, so the pager is given the whole
        // display size.
        defaultDisplay.getRealSize(point)
        pager = NovelPager(context, point.x, point.y)
    }

    // 刷新数据
    fun refreshData(data: EntityChapterInfo?) {
        if (data == null) return
        // 章节内容为空时不处理
        val content = data.content
        // On null or blank content the method returns before touching chapterInfo or items, so the
        // previous chapter stays shown.
        if (content == null || content.isNullOrBlank()) return
        // 清空数据
        chapterInfo = data
        var itemCount = items.size
        if (itemCount > 0) {
            items.clear()
            // The removal is announced at once, so the list is empty while the new pages are
            // computed.
            notifyItemRangeRemoved(0, itemCount)
        }
        // The earlier pagination is cancelled here on the main thread, so it adds nothing to
        // items, and as the pager's page list is shared it ends before this one starts.
        val previous = pagingJob?.apply { cancel() }
        pagingJob = CoroutineScope(Dispatchers.Default).launch {
            previous?.join()
            val pageList = async {
                pager.handleNovelContent(data.content)
            }.await()
            withContext(Dispatchers.Main) {
                items.addAll(pageList)
                // 有广告时按间隔插入广告条
                bannerView?.let {
                    // pageIndex is a field that keeps its last value between calls, so it is reset
                    // here.
                    pageIndex = 0
                    while (pageIndex < items.size) {
                        // 第0页不插入广告
                        if (pageIndex == 0) {
                            pageIndex += bannerInterval
                            continue
                        }
                        // 在所有数据里面插入广告条数据
                        val index = pageIndex
                        pageIndex += bannerInterval
                        // Inserting shifts later pages down, so after the first banner only
                        // interval minus one pages sit between banners. With 12 pages and interval
                        // 5, markers land at 5 and then 10, giving size 14. The next step, 15,
                        // ends the loop.
                        items.add(index, BANNER_ITEM_TYPE)
                        continue
                    }
                }
                val count = this@ReadNovelAdapter.items.size
                // The range starts at 0 because the list was cleared first, and the count includes
                // the banner markers.
                notifyItemRangeInserted(0, count)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // 非分页数据都是广告条
        return if (this.items[position] is EntityNovelPage) PAGE_ITEM_TYPE else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PageViewHolder) {
            val data = this.items[position] as EntityNovelPage
            val target = holder.binding.novelPage
            target.entityNovelPage = data
            target.textTop = pager.topMargin
            target.bottomMargin = pager.bottomMargin
            target.textLeft = pager.horizontalMargin
            target.textPaint = pager.textPaint
            target.backgroundPaint = pager.backgroundPaint
            target.lineSpacing = pager.lineSpace
            // A new Paint is made on each bind, sized to 12 sp and given the pager's text color.
            target.pageNumberPaint = Paint()
            target.pageNumberPaint?.textSize = ViewUtils.spToPx(target.context, 12)
            target.pageNumberPaint?.color = pager.textPaint.color
            // 手动调用进行视图的绘制 onDraw方法就会调用
            target.invalidate()
        }
        if (holder is BannerViewHolder) {
            val item = holder.binding.root
            val params = item.layoutParams
            // 根据状态改变Banner广告大小
            if (bannerView == null) {
                // Without a banner view, marker rows collapse to zero height and take no space
                // between pages.
                params.height = 0
            } else {
                // Modes other than 0, 1 and 2 keep the height from the inflated layout.
                when (bannerMode) {
                    0, 1 -> params.height = RelativeLayout.LayoutParams.MATCH_PARENT
                    2 -> {
                        val bannerHeight = dpConverter.dpToPx(360f)
                        params.height = bannerHeight.toInt()
                    }
                }
            }
            item.layoutParams = params
            // Theme values outside 0 to 3 leave the row's background unchanged.
            when (themeIndex) {
                0 -> item.setBackgroundColor(item.resources.getColor(R.color.novelReadWhiteBackground,null))
                1 -> item.setBackgroundColor(item.resources.getColor(R.color.novelReadLightBackground,null))
                2 -> item.setBackgroundColor(item.resources.getColor(R.color.novelReadDarkBackground,null))
                3 -> item.setBackgroundColor(item.resources.getColor(R.color.novelReadNightBackground,null))
            }
            // A view can have only one parent, so the banner is taken out of the previously bound
            // row before it is added here. This row then becomes the container to clear next time.
            bannerContainer?.removeAllViews()
            val root = item
            bannerContainer = root
            // 添加广告
            bannerView?.let {
                root.addView(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == PAGE_ITEM_TYPE) {
            val inflate =
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_novel_page, parent, false)
            return PageViewHolder(inflate)
        } else {
            // 广告view
            val createdView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_rect_banner, parent, false)
                ?: throw NullPointerException("rootView")
            return BannerViewHolder(
                PlaceholderBinding(createdView as RelativeLayout)
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: NovelPageBinding

        init {
            // Looks up the page view by hand and throws with its resource name if the layout lacks
            // it. The root must be a ConstraintLayout or the cast fails.
            val novelPage = ViewBindings.findChildViewById<NovelPage>(view, R.id.novelPage)
            if (novelPage == null) {
                val resourceName = view.resources.getResourceName(R.id.novelPage)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            binding = NovelPageBinding(view as ConstraintLayout, novelPage)
        }
    }

    inner class BannerViewHolder(val binding: PlaceholderBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}
