/*
 * Selection state lives on the adapter, not on the listener, so the separate instances
 * HistoryBookAdapter attaches for taps and long presses share it.
 */
package app.ui.adapter

import android.view.View
import com.dortabex.novel.api.entity.EntityBookInfo

/**
 * A history row's clicks; the row's tag is its book. A long press starts selection mode and shows
 * the screen's delete and cancel buttons; a tap then ticks or unticks the book in
 * [HistoryBookAdapter.selectedBooks], and outside selection mode opens the book.
 */
class BookSelectionListener(private val adapter: HistoryBookAdapter) : View.OnClickListener, View.OnLongClickListener {
    override fun onClick(view: View) {
        val book = view.tag as EntityBookInfo
        if (!adapter.selectionMode) {
            adapter.bookClickListener?.openReader(view.context, book.bookId, book.name)
            return
        }
        // The book's own flag drives the checkbox image when the row is rebound, while
        // selectedBooks collects the chosen books.
        book.isChecked = !book.isChecked
        if (book.isChecked) adapter.selectedBooks.add(book) else adapter.selectedBooks.remove(book)
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    override fun onLongClick(view: View): Boolean {
        adapter.selectionMode = true
        // Ticks left from a cancelled selection are cleared: only the selectedBooks in the list count.
        adapter.snapshot().items.forEach { it.isChecked = it in adapter.selectedBooks }
        // Every row is rebound so that each shows its checkbox now that selection mode is on.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        adapter.bookLongClickListener.showButtons()
        return true
    }
}
