/*
 * Shows bookshelf entries from paged data as cover-and-name items. Each holder sizes its cover
 * once, from the screen width, when it is created, and sets its root's click listener at the same
 * time. Binding loads the entry's cover through Glide with a centre crop and rounded corners, sets
 * the name and puts the entry on the root's tag. Only BookViewHolder is ever created.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BookItemBinding
import app.ui.listener.BookClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.glide.CoverRoundedCorners
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityBookshelf

/**
 * Rows match by id, so an entry whose fields change keeps its position and is only rebound.
 */
class BookshelfPagingAdapter(val bookClickListener: BookClickListener) :PagingDataAdapter<EntityBookshelf, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<EntityBookshelf>() {
    override fun areItemsTheSame(oldItem: EntityBookshelf, newItem: EntityBookshelf): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Uses EntityBookshelf's equals, so whatever that equals compares decides when a row with the
     * same id is rebound.
     */
    override fun areContentsTheSame(oldItem: EntityBookshelf, newItem: EntityBookshelf): Boolean {
        return oldItem == newItem
    }
}) {

    // Other holder types are ignored, though onCreateViewHolder never makes any.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BookViewHolder -> {
                // Null for a placeholder, in which case the holder keeps its previous content.
                getItem(position)?.let { item: EntityBookshelf ->
                    holder.binding.root.apply {
                        // Replaces the tag a recycled holder carried with the item now bound.
                        tag = item
                    }
                    // A null info sends a null model to Glide and leaves the name null.
                    Glide.with(holder.binding.bookCover).load(item.info?.cover).transform(CenterCrop(),
                        CoverRoundedCorners()).into(holder.binding.bookCover)
                    holder.binding.bookName.text = item.info?.name
                }
            }
        }
    }

    // Inflates list_item_book, the same layout HistoryBookAdapter uses, so BookItemBinding can
    // bind it.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BookViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_book, parent, false)
        )
    }

    inner class BookViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Uses bind rather than inflate because the view already exists.
         */
        val binding: BookItemBinding = BookItemBinding.bind(view)

        init {
            // 每行三本书，封面高宽比 4:3
            binding.bookCover.apply {
                // The height is set once in init rather than on each bind, because it depends only
                // on the screen width and two dimensions that are the same for every row.
                layoutParams=layoutParams.apply {
                    // The column width is integer-divided by 3 and the result multiplied by 4.
                    // With a 1080 px screen and offsets of 8 and 16 px: (1080 - 16 - 32) / 3 / 3 *
                    // 4 = 456.
                    height=(itemView.resources.displayMetrics.widthPixels-itemView.resources.getDimensionPixelOffset(R.dimen.dp_8)*2-itemView.resources.getDimensionPixelOffset(R.dimen.dp_16)*2)/3/3*4
                }
            }
            binding.root.setOnClickListener(BookItemClickListener(this@BookshelfPagingAdapter, this, 3))
        }
    }
}
