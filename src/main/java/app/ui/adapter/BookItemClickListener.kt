/*
 * Routes a click to an action chosen by mode, casting first and second to the types that mode
 * expects, so a wrong pairing throws ClassCastException only when clicked. Modes 0–3 pair an
 * adapter with its view holder, take the context from the holder and read the book from the
 * clicked view's tag. Any other mode expects an ActivityBookInfo and an EntityComment and previews
 * the comment's single file URL; a null fileInfo or url throws.
 */
package app.ui.adapter

import android.view.View
import com.dortabex.novel.api.entity.EntityBookInfo
import com.dortabex.novel.api.entity.EntityBookshelf
import com.dortabex.novel.api.entity.EntityComment
import com.dortabex.novel.view.activity.ActivityBookInfo

class BookItemClickListener(
    private val first: Any,
    private val second: Any,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
       0 -> (first as BookListAdapter).bookClickListener.openReader(
                (second as BookListAdapter.BookListViewHolder).binding.root.context,
                (view.tag as EntityBookInfo).bookId,
                (view.tag as EntityBookInfo).name
            )

	1 -> (first as SmallCoverBookAdapter).bookClickListener.openReader(
                (second as SmallCoverBookAdapter.SmallCoverBookViewHolder).binding.root.context,
                (view.tag as EntityBookInfo).bookId,
                (view.tag as EntityBookInfo).name
            )

	// Bookshelf entries keep the book in a nullable info, so bookId and name reach openReader as
	// null when info is null.
	2 -> (first as BookshelfAdapter).listener.openReader(
                (second as BookshelfAdapter.BookViewHolder).itemView.context,
                (view.tag as EntityBookshelf).info?.bookId,
                (view.tag as EntityBookshelf).info?.name
            )

	3 -> (first as BookshelfPagingAdapter).bookClickListener.openReader(
                (second as BookshelfPagingAdapter.BookViewHolder).binding.root.context,
                (view.tag as EntityBookshelf).info?.bookId,
                (view.tag as EntityBookshelf).info?.name
            )

	else -> (first as ActivityBookInfo).imagePreview.launch(first, listOf((second as EntityComment).fileInfo!!.url!!))
    }
    }
}
