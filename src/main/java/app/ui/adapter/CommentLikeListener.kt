/*
 * Handles taps on a comment row, reading the EntityComment from the tapped view's tag. Action 0
 * opens the commenter's user screen. Any other action flips the like state and count locally,
 * reports the change to the adapter's comment listener, and redraws that row.
 */
package app.ui.adapter

import android.view.View
import com.dortabex.novel.api.entity.EntityComment

class CommentLikeListener(val adapter: CommentAdapter, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val comment = view.tag as EntityComment
                adapter.userClickListener.openUserActivity(view.context, comment.userId)

            }

            else -> {
                val comment = view.tag as EntityComment
                if (comment.isLiked == true) {
                    comment.isLiked = false
                    // The count is a string, and null counts as "0". For example, "5" becomes "4"
                    // here, or "6" on a like. A non-numeric count makes toInt throw.
                    comment.likeNum = ((comment.likeNum ?: "0").toInt() - 1).toString()
                    adapter.commentClickListener.onUnlike(comment)
                } else {
                    comment.isLiked = true
                    comment.likeNum = ((comment.likeNum ?: "0").toInt() + 1).toString()
                    adapter.commentClickListener.onLike(comment)
                }

                // The row is found by searching the adapter's snapshot for the tagged comment.
                adapter.notifyItemChanged(adapter.snapshot().indexOf(view.tag))
            }
        }
    }
}
