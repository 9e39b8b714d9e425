/*
 * Binds book entries to rows that show a Glide-loaded cover and a name. Each view holder sizes its
 * cover once, when it is created, from the screen width, and attaches its click listener there
 * too. Binding only swaps the tagged book, the image and the text.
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

class BookAdapter(val bookClickListener: BookClickListener) : ReplaceableListAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookViewHolder) {
            // Every item must be an EntityBookInfo; any other type fails this cast.
            val book = items[position] as EntityBookInfo
            // The tag is overwritten on each bind, so a recycled row carries the book it is
            // currently showing.
            holder.binding.root.tag = book
            Glide.with(holder.binding.bookCover)
                .load(book.cover)
                .transform(CenterCrop(), CoverRoundedCorners())
                .into(holder.binding.bookCover)
            holder.binding.bookName.text = book.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BookViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_book, parent, false))
    }

    inner class BookViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = BookItemBinding.bind(view)
        init {
            binding.bookCover.layoutParams.apply {
                // Takes the screen width minus two dp_8 and two dp_16 offsets, divides it by 3,
                // and sets the cover to 4/3 of that. Integer division runs before the multiply.
                // With a 1080 px width and offsets of 24 and 48 px: (1080-48-96)/3 = 312, then /3
                // = 104, then *4 = 416 px.
                height = (itemView.resources.displayMetrics.widthPixels -
                        itemView.resources.getDimensionPixelOffset(R.dimen.dp_8) * 2 -
                        itemView.resources.getDimensionPixelOffset(R.dimen.dp_16) * 2) / 3 / 3 * 4
            }.let {
                binding.bookCover.layoutParams = it
            }
            binding.root.setOnClickListener(ChapterListClickListener(this@BookAdapter, this, 0))
        }
    }
}
