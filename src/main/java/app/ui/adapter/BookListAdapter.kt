/*
 * Binds EntityBookInfo items from ReplaceableListAdapter's list into fixed-width book cards
 * showing cover, name, subtitle, one genre label, author and intro. Each holder sets its sizes
 * once when created and attaches a BookItemClickListener in mode 0, which reads the book back from
 * the root view's tag, so every bind must store the item there.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BookCardBinding
import app.ui.listener.BookClickListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.glide.CoverRoundedCorners
import util.ViewUtils
import com.bumptech.glide.Glide
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityBookInfo

class BookListAdapter
    (val bookClickListener: BookClickListener) :
    ReplaceableListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_book_2, parent, false)
        return BookListViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookListViewHolder) {
            (items[position] as EntityBookInfo).also {
                // The mode 0 click listener reads this tag, so it must be refreshed on every bind
                // or a recycled card would open the previous book.
                holder.binding.root.tag = it
                Glide.with(holder.binding.bookCover)
                    .load(it.cover)
                    .transforms(CenterCrop(), CoverRoundedCorners())
                    .into(holder.binding.bookCover)
                holder.binding.bookName.text = it.name
                holder.binding.content1.text = it.subtitle
                // Holders are recycled, so labels left from the previous book are cleared first;
                // null or empty genres leave the row with no label.
                holder.binding.genreLabels.removeAllViews()
                // Only the first genre is shown
                it.genres?.takeIf { it.isNotEmpty() }?.let { genres ->
                    val genreLabel = LayoutInflater.from(holder.binding.root.context)
                        .inflate(
                            R.layout.view_genre_tag,
                            holder.binding.genreLabels,
                            false
                        )
                    // The inflated params are copied into MarginLayoutParams so an end margin from
                    // ViewUtils.dpToPx(context, 4) can be set on them.
                    val genreLabelParam = ViewGroup.MarginLayoutParams(genreLabel.layoutParams)
                    MarginLayoutParamsCompat.setMarginEnd(genreLabelParam, ViewUtils.dpToPx(holder.binding.root.context, 4))
                    genreLabel.layoutParams = genreLabelParam
                    (genreLabel as TextView).text = genres[0]
                    holder.binding.genreLabels.addView(genreLabel)
                }
                holder.binding.subscribeNum.text = it.author
                holder.binding.viewsNum.text = it.intro
            }
        }
    }

    inner class BookListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = BookCardBinding.bind(view)

        init {
            binding.root.also {
                // Assigning layoutParams back, not only mutating them, makes the view request a
                // new layout with the changed width.
                it.layoutParams = it.layoutParams.also {
                    it.width = ViewUtils.dpToPx(binding.root.context, 340)
                }
            }
            binding.bookCover.layoutParams.also {
                // Uses the width stored in layout params, not a measured one, and divides before
                // multiplying: 300 gives 400, while 299 gives 99 × 4 = 396.
                it.height = it.width / 3 * 4
                binding.bookCover.layoutParams = it
            }
            //设置监听
            binding.root.setOnClickListener(BookItemClickListener(this@BookListAdapter, this, 0))
        }
    }
}
