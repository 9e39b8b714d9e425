/*
 * Shows reading-history books from paged data as cover-and-name rows with a checkbox for
 * multi-select. The selection state sits here, in selectionMode and selectedBooks, and
 * BookSelectionListener changes it and rebinds every row. Binding then shows or hides the checkbox
 * and picks its image from each book's isChecked flag. The first holder works out the cover height
 * once, and coverHeight shares it with all rows.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BookItemBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.glide.CoverRoundedCorners
import app.ui.listener.BookClickListener
import app.listener.BookLongClickListener
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityBookInfo

/**
 * bookClickListener may be null, in which case a tap outside selection mode opens nothing;
 * bookLongClickListener is required for the long press.
 */
class HistoryBookAdapter(
    val bookClickListener: BookClickListener?,
    val bookLongClickListener: BookLongClickListener
) :
    PagingDataAdapter<EntityBookInfo, RecyclerView.ViewHolder>(object :DiffUtil.ItemCallback<EntityBookInfo>(){
        /**
         * Rows are matched by bookId. The content check uses equals, so any changed field rebinds
         * the row.
         */
        override fun areItemsTheSame(oldItem: EntityBookInfo, newItem: EntityBookInfo): Boolean {
            return oldItem.bookId==newItem.bookId
        }

        override fun areContentsTheSame(oldItem: EntityBookInfo, newItem: EntityBookInfo): Boolean {
            return oldItem==newItem
        }

    }){
    // onBindViewHolder reads the paged data through getItem, not this list.
    val selectedBooks = ArrayList<EntityBookInfo>()
    // BookSelectionListener sets this on a long press, and onBindViewHolder reads it to show the
    // checkboxes.
    var selectionMode = false
    // 0 means not yet computed. The first BookHolder created fills it in.
    var coverHeight = 0

    // Both this adapter and BookshelfPagingAdapter inflate list_item_book, so BookItemBinding fits
    // either one.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BookHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_book, parent, false)
        )
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookHolder) {
            // getItem returns null for paging placeholders. In that case the holder keeps whatever
            // it showed before.
            val book=getItem(position)
            // book is the receiver inside apply, so cover and name below are the book's own
            // fields.
            book?.apply {
                // The height is set on every bind because holders are reused.
                holder.binding.bookCover.updateLayoutParams {
                    this.height = coverHeight
                }
                // The root view's tag carries the bound book for the click listeners attached to
                // the root.
                holder.binding.root.tag=this
                // Glide is tied to the cover view, so a new request for a recycled row replaces
                // the earlier one on that view.
                Glide.with(holder.binding.bookCover)
                    .load(cover)
                    .transform(CenterCrop(), CoverRoundedCorners())
                    .into(holder.binding.bookCover)

                holder.binding.bookName.text = name

                if (selectionMode) {
                    holder.binding.isChecked.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the checkbox's space, so the layout doesn't shift when
                    // selection mode toggles.
                    holder.binding.isChecked.visibility = View.INVISIBLE
                }

                // The image follows the book's own flag, which BookSelectionListener flips, so a
                // ticked book stays ticked whenever its row is rebound.
                if (book.isChecked) {
                    holder.binding.isChecked.setImageResource(R.drawable.ic_check_box_checked)
                } else {
                    holder.binding.isChecked.setImageResource(R.drawable.ic_check_box)
                }
            }

        }
    }

    // Declared inner so that init can read and set the adapter's coverHeight.
    inner class BookHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = BookItemBinding.bind(view)

        init {
            // cover height: a third of the usable width, at a 3:4 ratio
            if (coverHeight == 0) {
                // Example: a 1080 px screen with offsets of 20 and 40 px gives (1080 − 40 − 80) /
                // 3 = 320, then 320 / 3 × 4 = 424. The integer division truncates 106.67 to 106
                // before the multiply.
                coverHeight = (itemView.resources.displayMetrics.widthPixels -
                        itemView.resources.getDimensionPixelOffset(R.dimen.dp_8) * 2 -
                        itemView.resources.getDimensionPixelOffset(R.dimen.dp_16) * 2) / 3 / 3 * 4
            }
            // Two separate listener instances are attached; they keep no state of their own, so it
            // does not matter that taps and long presses go to different objects.
            binding.root.setOnClickListener(BookSelectionListener(this@HistoryBookAdapter))
            binding.root.setOnLongClickListener(BookSelectionListener(this@HistoryBookAdapter))
        }
    }
}
