/*
 * Lays out a comic chapter as one list that mixes page rows, previous- and next-chapter buttons
 * and banner rows, all kept in items. getItemViewType maps each item to a view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder sizes every row by
 * layoutMode: 0 and 1 fill the parent, and 2 uses fixed or content heights. Page rows load their
 * images through loadComicPages in loadScope, with one job per holder. The single bannerView is
 * moved into whichever banner row was bound last, and chapter changes go out through listener or
 * ClickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ChangeChapterBinding
import app.databinding.ComicPageBinding
import app.databinding.PlaceholderBinding
import app.glide.ComicSliceState
import app.repository.BookRepository
import app.ui.listener.ChapterNavigationListener
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityPic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A change to layoutMode affects only rows bound afterwards; values other than 0, 1 and 2 leave
 * heights as inflated, except that an empty banner row still collapses.
 */
class ComicReaderAdapter(var layoutMode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var bannerView: View? = null
    @JvmField var insertPosition = 0
    var bannerContainer: ViewGroup? = null
    /**
     * Holds EntityPic pages plus the Int markers previousChapterType and nextChapterType. Every
     * other item, adItem included, is shown as a banner row.
     */
    @JvmField val items = ArrayList<Any>()
    @JvmField val adItem = 999
    /**
     * Read once when the adapter is built, so later changes to the stored value do not reach this
     * adapter.
     */
    @JvmField val adInterval: Int = MMKV.defaultMMKV()!!.decodeInt("show_comic_read_rect_banner_interval")
    /**
     * The chapter markers sit in items as boxed Ints and are matched with ==, which compares
     * values.
     */
    val previousChapterType = 998
    val nextChapterType = 997
    /**
     * Used here only for its dpToPx conversion.
     */
    val dpConverter = BookRepository()
    var listener: ChapterNavigationListener? = null
    /**
     * Runs the page loads; the reader cancels it when it is destroyed.
     */
    val loadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Each page holder owns its own nested image list, adapter and ComicSliceState, and reuses
     * them across binds of that holder.
     */
    inner class ComicImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ComicPageBinding
        val pictureAdapter: ComicImageAdapter
        val helper: ComicSliceState
        // The page load of the last bind
        var loadJob: Job? = null
        init {
            // The views are looked up by id, and a missing one throws with its resource name.
            val comicImageList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.comicImageList)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.comicImageList)))
            val loadingPlaceHolder = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.loadingPlaceHolder)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.loadingPlaceHolder)))
            // The row's root must be a ConstraintLayout, or this cast throws.
            binding = ComicPageBinding(view as ConstraintLayout, comicImageList, loadingPlaceHolder)
            pictureAdapter = ComicImageAdapter()
            helper = ComicSliceState()
            comicImageList.run {
                layoutManager = LinearLayoutManager(itemView.context)
                adapter = pictureAdapter
            }
        }
    }

    inner class PreviousChapterHolder(val binding: ChangeChapterBinding) : RecyclerView.ViewHolder(binding.root)

    inner class NextChapterHolder(val binding: ChangeChapterBinding) : RecyclerView.ViewHolder(binding.root)

    inner class RectBannerHolder(val binding: PlaceholderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * EntityPic is tested first, and any other value falls to type 3; for items [998, page, 999,
     * 997] the types are 1, 0, 3, 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is EntityPic -> 0
            items[position] == previousChapterType -> 1
            items[position] == nextChapterType -> 2
            else -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ComicImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_comic_image, parent, false))
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_change_chapter, parent, false)
                val textView = view as TextView
                // Both chapter rows inflate the same layout, whose root must be a TextView because
                // it serves as both root and changeChapter.
                val previousChapterBinding = ChangeChapterBinding(textView, textView)
                PreviousChapterHolder(previousChapterBinding)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_change_chapter, parent, false)
                val textView = view as TextView
                val nextChapterBinding = ChangeChapterBinding(textView, textView)
                NextChapterHolder(nextChapterBinding)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_rect_banner, parent, false)
                // The banner layout's root must be a RelativeLayout.
                val binding = PlaceholderBinding(view as RelativeLayout)
                RectBannerHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PreviousChapterHolder -> {
                with(holder.binding.changeChapter) {
                    layoutParams = layoutParams.apply {
                        when (layoutMode) {
                            0, 1 -> height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        // Mode 2 uses a fixed 56 dp; modes other than 0, 1 and 2 keep the inflated
                        // height.
                        if (layoutMode == 2) height = dpConverter.dpToPx(56F).toInt()
                    }

                    setText(R.string.previous_chapter)
                    // listener is read at click time, so setting it after binding still works, and
                    // a null listener makes the click do nothing.
                    setOnClickListener {
                        listener?.onPreviousChapter()
                    }
                }
            }
            is ComicImageHolder -> {
                // Only EntityPic items get view type 0, so this cast matches the holder.
                val pic = items[position] as EntityPic
                with(holder.binding.root) {
                    layoutParams = layoutParams.apply {
                        when (layoutMode) {
                            0, 1 -> height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        when (layoutMode) {
                            2 -> height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                }
                holder.binding.apply {
                    // A recycled holder may still show its last page, so every bind returns it to
                    // the loading state.
                    loadingPlaceHolder.visibility = View.VISIBLE
                    comicImageList.visibility = View.GONE
                    // Each bind starts loading on the IO dispatcher. The holder's earlier load is
                    // cancelled here on the main thread, so it no longer fills the holder, and as
                    // it shares the holder's helper it ends before this one starts.
                    val previous = holder.loadJob?.apply { cancel() }
                    holder.loadJob = loadScope.launch {
                        // The first bind has no earlier job; if this new job is itself cancelled
                        // while waiting, join throws and loadComicPages is not called.
                        previous?.join()
                        loadComicPages(holder, pic)
                    }
                }
            }
            is NextChapterHolder -> {
                with(holder.binding.changeChapter) {
                    layoutParams = layoutParams.apply {
                        // The else branch keeps the current height for other modes.
                        height = when (layoutMode) {
                            0, 1 -> ViewGroup.LayoutParams.MATCH_PARENT
                            2 -> dpConverter.dpToPx(56F).toInt()
                            else -> height
                        }
                    }
                    setText(R.string.next_chapter)
                    // Unlike the previous-chapter button, this one hands the click to
                    // ClickListener with the adapter and code 0.
                    setOnClickListener(ClickListener(this@ComicReaderAdapter, 0))
                }
            }
            is RectBannerHolder -> {
                holder.binding.root.layoutParams = holder.binding.root.layoutParams.apply {
                    if (bannerView == null) {
                        // Without a banner view the banner row collapses to zero height.
                        height = 0
                    } else {
                        when (layoutMode) {
                            0, 1 -> height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        when (layoutMode) {
                            // In mode 2 the banner row is a fixed 360 dp tall.
                            2 -> height = dpConverter.dpToPx(360F).toInt()
                        }
                    }
                }

                // A view can have only one parent, so the banner view is taken out of the previously
                // bound container before it is added to this row.
                bannerContainer?.removeAllViews()
                // bannerContainer records the row bound last so the next banner bind can empty it;
                // it is set even when bannerView is null.
                bannerContainer = holder.binding.root
                bannerView?.run {
                    bannerContainer?.addView(this)
                }
            }
        }
    }
}
