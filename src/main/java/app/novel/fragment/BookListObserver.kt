/*
 * Accepts values of any type and acts by mode. Mode 0 casts the value to a page stream of books,
 * so it must be given PagingData. Every other mode ignores the value and only triggers a reload.
 */
package app.novel.fragment

import androidx.lifecycle.Observer
import androidx.paging.PagingData
import com.dortabex.novel.api.entity.EntityBookInfo

/**
 * BookListFragment's observer: mode 0 puts a new page stream into the list; any other mode is the
 * category (comic or novel) changing, which reloads the list.
 */
class BookListObserver(private val fragment: BookListFragment, private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (mode) {
            // submitData is tied to the fragment's own lifecycle, not to its view lifecycle.
            0 -> fragment.getAdapter().submitData(fragment.lifecycle, value as PagingData<EntityBookInfo>)
            else -> fragment.getAdapter().refresh()
        }
    }
}
