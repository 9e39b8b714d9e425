/*
 * Binds EntityBookInfo items from ReplaceableListAdapter into small cover-and-name cells. The
 * click listener is set on every bind and captures the bound item directly, so opening a book does
 * not depend on the tag; the cover height is fixed once per holder from the screen width.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BookItemBinding
import android.view.LayoutInflater
import app.ui.listener.BookClickListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.glide.CoverRoundedCorners
import com.bumptech.glide.Glide
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityBookInfo

class CompactBookListAdapter
    (val bookClickListener: BookClickListener) :
    ReplaceableListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_book, parent, false)
        return CompactBookListViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CompactBookListViewHolder) {
            // Every entry in items must be an EntityBookInfo; any other type throws
            // ClassCastException.
            val item = items[position] as EntityBookInfo
            holder.binding.root.tag = item
            holder.binding.root.setOnClickListener { view ->
                bookClickListener.openReader(
                    view.context,
                    item.bookId,
                    item.name,
                )
            }
            Glide.with(holder.binding.bookCover)
                .load(item.cover)
                .transforms(CenterCrop(), CoverRoundedCorners())
                .into(holder.binding.bookCover)
            holder.binding.bookName.text = item.name
        }
    }

    inner class CompactBookListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = BookItemBinding.bind(view)

        init {
            // Takes screen width minus dp_8 and twice dp_16, halves it, then keeps two thirds with
            // truncating division: with 1080 px and dimensions of 24 and 48 px, 1080 − 24 − 96 =
            // 960, /2 = 480, /3 = 160, ×2 = 320 px.
            binding.bookCover.layoutParams.also { params ->
                params.height = (itemView.resources.displayMetrics.widthPixels - itemView.resources.getDimensionPixelOffset(R.dimen.dp_8) -
                        itemView.resources.getDimensionPixelOffset(R.dimen.dp_16) * 2) / 2 / 3 * 2
                binding.bookCover.layoutParams = params
            }
        }
    }

}
