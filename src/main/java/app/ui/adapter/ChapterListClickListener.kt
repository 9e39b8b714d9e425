/*
 * Dispatches a click by mode, casting first and second to the types that mode needs. Mode 0 opens
 * the book in the view's tag through BookAdapter's listener. Mode 1 jumps a chapter list to its
 * end or start, using a shared BooleanRef as direction; other modes open ActivityCommentDetail's
 * comment menu for the given EntityComment.
 */
package app.ui.adapter

import android.view.View
import kotlin.jvm.internal.Ref.BooleanRef
import com.dortabex.novel.api.entity.EntityBookInfo
import com.dortabex.novel.api.entity.EntityComment
import com.dortabex.novel.view.activity.ActivityBookInfo
import com.dortabex.novel.view.activity.ActivityCommentDetail

class ChapterListClickListener(
    private val first: Any,
    private val second: Any,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
       0 -> (first as BookAdapter).bookClickListener.openReader(
                (second as BookAdapter.BookViewHolder).binding.root.context,
                (view.tag as EntityBookInfo).bookId,
                (view.tag as EntityBookInfo).name
            )

	1 -> (first as BooleanRef).also {
                val activity = second as ActivityBookInfo
                if (it.element) {
                    activity.chapterListView.chapterList.scrollToPosition(
                        (activity.chapterAdapter.itemCount - 1).takeIf { it > -1 } ?: 0
                    )
                    activity.chapterListView.upDown.rotation = -90f
                } else {
                    activity.chapterListView.chapterList.scrollToPosition(0)
                    activity.chapterListView.upDown.rotation = +90f
                }
                // The flag lives in the caller's BooleanRef, so flipping it makes the next click
                // go the other way.
                it.element = !it.element
            }

	else -> (first as ActivityCommentDetail).onMenu(first.vb.ogComment.commentMore, second as EntityComment)
    }
    }
}
