/*
 * Routes taps on a user-comment row to the owner's commentClickListener, using the comment inside
 * the tagged EntityUserComment. A like tap also updates that comment and redraws its row.
 */
package app.ui.adapter

import android.view.View
import com.dortabex.novel.api.entity.EntityUserComment

/**
 * action 0 reports a plain comment click, 2 toggles the like, and any other value reports a
 * "more" click with the clicked view. Entries whose cmt is null do nothing.
 */
class UserCommentClickListener(val owner: UserCommentAdapter, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> (view.tag as EntityUserComment).cmt?.run {
                owner.commentClickListener.onReply(this)
            }
            2 -> (view.tag as EntityUserComment).cmt?.run {
                // The count changes locally before the callback runs, as on the comment list.
                if (isLiked == true) {
                    isLiked = false
                    // A null count is read as "0", so liking an entry with no count gives "1", and
                    // "5" becomes "6" on a like or "4" on an unlike.
                    likeNum = ((likeNum ?: "0").toInt() - 1).toString()
                    owner.commentClickListener.onUnlike(this)
                } else {
                    isLiked = true
                    likeNum = ((likeNum ?: "0").toInt() + 1).toString()
                    owner.commentClickListener.onLike(this)
                }
                // The row is found by looking up the tagged entry in the current snapshot, so only
                // that row rebinds.
                owner.notifyItemChanged(owner.snapshot().indexOf(view.tag))
            }
            else -> (view.tag as EntityUserComment).cmt?.run {
                owner.commentClickListener.onMenu(view, this)
            }
        }
    }
}
