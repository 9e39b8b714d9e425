/*
 * Uses one click listener class for several screens: the action number picks the behaviour and
 * decides how target and holder are cast. Actions 1 and 2 open the reader for the book in the
 * clicked view's tag, using the book click listener of a compact or large-cover book adapter. Any
 * other action opens the image preview of the comment's attached file.
 */
package app.ui.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.CompactBookListAdapter
import app.ui.adapter.LargeCoverBookAdapter
import com.youth.banner.adapter.BannerAdapter
import com.dortabex.novel.api.entity.EntityBookInfo
import com.dortabex.novel.api.entity.EntityComment
import com.dortabex.novel.view.activity.ActivityCommentDetail

/**
 * Replaces several anonymous OnClickListener objects in adapters and screens.
 */
class ButtonClickListener(
    @JvmField val target: Any,
    @JvmField val holder: Any,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * The action selects the branch, and target and holder must match it or the cast throws
     * ClassCastException. Any action other than 1 or 2 is treated as the comment-detail case.
     */
    override fun onClick(view: View) {
        when (action) {
            1 -> {
                val adapter = target as CompactBookListAdapter
                val viewHolder = holder as CompactBookListAdapter.CompactBookListViewHolder
                val listener = adapter.bookClickListener
                val context = viewHolder.binding.root.getContext()
                // The clicked view's tag must hold an EntityBookInfo; the context comes from the
                // holder's root view, not from the clicked view.
                listener.openReader(
                    context, (view.getTag() as EntityBookInfo).bookId, (view.getTag() as EntityBookInfo).type
                )
            }
            2 -> {
                // Same flow as action 1, but with the large-cover adapter and its view holder.
                val adapter = target as LargeCoverBookAdapter
                val viewHolder = holder as LargeCoverBookAdapter.LargeCoverBookViewHolder
                val listener = adapter.bookClickListener
                val context = viewHolder.binding.root.getContext()
                listener.openReader(
                    context, (view.getTag() as EntityBookInfo).bookId, (view.getTag() as EntityBookInfo).type
                )
            }
            else -> {
                val activity = target as ActivityCommentDetail
                val comment = holder as EntityComment
                // fileInfo and its url are forced non-null, so a comment without them throws
                // NullPointerException here; the preview gets a one-element list.
                activity.imagePreview.launch(
                    activity, listOf(comment.fileInfo!!.url!!)
                )
            }
        }
    }
}
