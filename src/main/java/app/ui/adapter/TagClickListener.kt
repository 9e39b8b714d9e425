/*
 * Mode 0 opens the book in the clicked view's tag; any other mode expects an Int tag and passes it
 * with the context to bookRepository.onTagClick.
 */
package app.ui.adapter

import android.view.View
import com.dortabex.novel.api.entity.EntityBookInfo

class TagClickListener(
    private val owner: HomeBookAdapter,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
       0 -> owner.clickListener.openReader(view.context, (view.tag as EntityBookInfo).bookId, (view.tag as EntityBookInfo).name)
	else -> owner.bookRepository.onTagClick(view.tag as Int, view.context)
    }
    }
}
