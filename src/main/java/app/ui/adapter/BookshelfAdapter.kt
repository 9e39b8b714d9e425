/*
 * Shows bookshelf entries as book cards with a cover, name, subtitle, up to two genre tags, author
 * and intro. Each holder gets its click listener once, when it is created. Every bind puts the
 * current entry in the root view's tag, so a click on a recycled card reaches the entry it shows
 * now.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BookCardBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.glide.CoverRoundedCorners
import app.ui.listener.BookClickListener
import util.ViewUtils
import com.bumptech.glide.Glide
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityBookshelf

class BookshelfAdapter(val listener: BookClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter reads this list directly and does not watch it, so callers must notify the
     * adapter after changing it.
     */
    @JvmField val items = ArrayList<EntityBookshelf>()

    inner class BookViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = BookCardBinding.bind(view)

        init {
            // Cover keeps a 3:4 aspect ratio
            binding.bookCover.layoutParams.apply {
                // Integer division runs first: a width of 150 gives 50 * 4 = 200, while 100 gives
                // 33 * 4 = 132.
                height = width / 3 * 4
                // Assigning the params back makes the view lay out again with the new height.
                binding.bookCover.layoutParams = this
            }
            itemView.rootView.setOnClickListener(BookItemClickListener(this@BookshelfAdapter, this, 2))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_book_2, parent, false)
        return BookViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookViewHolder) {
            val bookshelf = items[position]
            holder.itemView.rootView.tag = bookshelf
            val requestManager = Glide.with(holder.binding.bookCover)
            // CenterCrop runs before the rounded corners, so the corners are cut on the cropped
            // frame.
            requestManager.load(bookshelf.info?.cover)
                .transform(CenterCrop(), CoverRoundedCorners())
                .into(holder.binding.bookCover)
            holder.binding.bookName.text = bookshelf.info?.name
            holder.binding.content1.text = bookshelf.info?.subtitle
            // Holders are reused, so the previous entry's tags are removed before new ones are
            // added.
            holder.binding.genreLabels.removeAllViews()
            // Show at most two genre tags
            bookshelf.info?.genres?.forEachIndexed { index, genre ->
                if (index >= 2) return@forEachIndexed
                // The loop still visits every genre but skips from the third on; inflating against
                // genreLabels without attaching gives the tag layout params of that parent's type.
                val view = LayoutInflater.from(holder.binding.root.context).inflate(R.layout.view_genre_tag, holder.binding.genreLabels, false)
                // The params are copied into MarginLayoutParams so that a 4 dp end margin can
                // separate the tags.
                val params = ViewGroup.MarginLayoutParams(view.layoutParams)
                MarginLayoutParamsCompat.setMarginEnd(params, ViewUtils.dpToPx(holder.binding.root.context, 4))
                view.layoutParams = params
                (view as TextView).text = genre
                holder.binding.genreLabels.addView(view)
            }
            holder.binding.apply {
                subscribeNum.text = bookshelf.info?.author
                viewsNum.text = bookshelf.info?.intro
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
