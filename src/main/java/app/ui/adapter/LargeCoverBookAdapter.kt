/*
 * Binds book entries to fixed-width rows with a larger cover and a name. Each holder sets its row
 * width and a 3:4 cover height once, from one dimension resource. Binding tags the row with its
 * book, gives the row a new click listener and loads the cover through Glide.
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
import app.ui.listener.ButtonClickListener

class LargeCoverBookAdapter(val bookClickListener: BookClickListener) : ReplaceableListAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LargeCoverBookViewHolder) {
            val book = items[position] as EntityBookInfo
            holder.binding.root.tag = book
            // A new listener is made on every bind, replacing the one from the holder's previous
            // item.
            holder.binding.root.setOnClickListener(ButtonClickListener(this, holder, 2))
            Glide.with(holder.binding.bookCover)
                .load(book.cover)
                .transform(CenterCrop(), CoverRoundedCorners())
                .into(holder.binding.bookCover)
            holder.binding.bookName.text = book.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LargeCoverBookViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_book, parent, false))
    }

    inner class LargeCoverBookViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        val binding = BookItemBinding.bind(view)

        init {
            binding.root.layoutParams.apply {
                width = itemView.resources.getDimensionPixelOffset(R.dimen.list_item_book_cover_width_large)
            }.let {
                binding.root.layoutParams = it
            }

            binding.bookCover.layoutParams.apply {
                // Integer division runs before the multiply, so the height is truncated to a
                // multiple of 4. A 301 px width gives 301/3 = 100, then *4 = 400 px.
                height = itemView.resources.getDimensionPixelOffset(R.dimen.list_item_book_cover_width_large) / 3 * 4
            }.let {
                binding.bookCover.layoutParams = it
            }
        }
    }
}
