package app.ui.adapter

import android.view.View
import com.dortabex.novel.api.entity.EntityUserComment

/**
 * viewType 0 reports a plain comment click, and any other value reports a "more" click with the
 * clicked view. Entries whose cmt is null do nothing.
 */
class CommentClickListener(val owner: UserCommentAdapter, val viewType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (viewType) {
            0 -> (view.tag as EntityUserComment).cmt?.run {
                owner.commentClickListener.onReply(this)
            }
            else -> (view.tag as EntityUserComment).cmt?.run {
                owner.commentClickListener.onMenu(view, this)
            }
        }
    }
}
