/*
 * Feeds paged EntityBookInfo items into the same card layout, showing up to two genre labels per
 * book. DiffUtil treats entries as the same book when bookId matches and as unchanged when they
 * are equal by equals, so paging updates rebind only rows that differ. Each holder's click
 * listener reads the book from the root view's tag, which onBindViewHolder sets before filling the
 * card, and passes its id and name to bookClickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BookCardBinding
import app.ui.listener.BookClickListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.glide.CoverRoundedCorners
import util.ViewUtils
import com.bumptech.glide.Glide
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityBookInfo

class BookPagingAdapter
    (private val bookClickListener: BookClickListener) :
    PagingDataAdapter<EntityBookInfo, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<EntityBookInfo>() {
            override fun areContentsTheSame(oldItem: EntityBookInfo, newItem: EntityBookInfo): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: EntityBookInfo, newItem: EntityBookInfo): Boolean {
                return oldItem.bookId == newItem.bookId
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_book_2, parent, false)
        return BookPagingViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookPagingViewHolder) {
            // getItem returns null for a placeholder that hasn't loaded yet; such a row is skipped
            // and not bound.
            getItem(position)?.let {
                holder.binding.root.tag = it
                Glide.with(holder.binding.bookCover)
                    .load(it.cover)
                    .transforms(CenterCrop(), CoverRoundedCorners())
                    .into(holder.binding.bookCover)
                holder.binding.bookName.text = it.name
                holder.binding.content1.text = it.subtitle
                // Clearing first stops labels from a recycled holder's previous book from staying
                // in the row.
                holder.binding.genreLabels.removeAllViews()
                // At most two genre labels are shown
                run loop@{
                    it.genres?.forEachIndexed { index, s ->
                        val genreLabel = LayoutInflater.from(holder.binding.root.context)
                            .inflate(
                                R.layout.view_genre_tag,
                                holder.binding.genreLabels,
                                false
                            )
                        val genreLabelParam = ViewGroup.MarginLayoutParams(genreLabel.layoutParams)
                        // Each label gets an end margin from ViewUtils.dpToPx(context, 4), spacing
                        // it from the next label.
                        MarginLayoutParamsCompat.setMarginEnd(genreLabelParam, ViewUtils.dpToPx(holder.binding.root.context, 4))
                        genreLabel.layoutParams = genreLabelParam
                        (genreLabel as TextView).text = s
                        holder.binding.genreLabels.addView(genreLabel)
                        if (index == 1) return@loop
                    }
                }
                holder.binding.subscribeNum.text = it.author
                holder.binding.viewsNum.text = it.intro
            }
        }
    }

    inner class BookPagingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = BookCardBinding.bind(view)

        init {
            binding.bookCover.layoutParams.also {
                // Divides before multiplying, on the width stored in layout params: 300 gives 400,
                // 299 gives 396.
                it.height = it.width / 3 * 4
                binding.bookCover.layoutParams = it
            }
            binding.root.setOnClickListener { view ->
                bookClickListener.openReader(
                    view.context,
                    (view.tag as EntityBookInfo).bookId,
                    (view.tag as EntityBookInfo).name,
                )
            }
        }
    }

}
