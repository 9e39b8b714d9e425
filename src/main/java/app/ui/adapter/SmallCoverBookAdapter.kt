/*
 * Binds book entries to fixed-width rows with a small cover and a name. Each holder sets its row
 * width from list_item_book_cover_width at creation and derives a 3:4 cover height from it.
 * Binding tags the row with its book, attaches a fresh click listener and loads the cover through
 * Glide.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityBookInfo
import app.databinding.BookItemBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.glide.CoverRoundedCorners
import android.view.LayoutInflater
import app.ui.listener.BookClickListener

// 书籍小封面的adapter
class SmallCoverBookAdapter (val bookClickListener: BookClickListener) : ReplaceableListAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SmallCoverBookViewHolder) {
            // Every item must be an EntityBookInfo; any other type fails this cast.
            val book = items[position] as EntityBookInfo
            holder.binding.root.tag = book
            // A new listener is made on each bind and replaces the one left from the holder's
            // previous item.
            holder.binding.root.setOnClickListener(BookItemClickListener(this, holder, 1))
            Glide.with(holder.binding.bookCover)
                .load(book.cover)
                .transform(CenterCrop(), CoverRoundedCorners())
                .into(holder.binding.bookCover)
            holder.binding.bookName.text = book.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SmallCoverBookViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_book, parent, false))
    }

    inner class SmallCoverBookViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        val binding = BookItemBinding.bind(view)

        init {
            binding.root.layoutParams.apply {
                width = itemView.resources.getDimensionPixelOffset(R.dimen.list_item_book_cover_width)
            }.let {
                binding.root.layoutParams = it
            }

            binding.bookCover.layoutParams.apply {
                // The width is divided by 3 before multiplying by 4. With a 200 px width the
                // height is 200/3 = 66, then *4 = 264 px rather than 266.
                height = itemView.resources.getDimensionPixelOffset(R.dimen.list_item_book_cover_width) / 3 * 4
            }.let {
                binding.bookCover.layoutParams = it
            }
        }
    }
}
