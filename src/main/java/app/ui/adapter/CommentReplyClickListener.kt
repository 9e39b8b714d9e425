/*
 * Routes a tap on a comment row to the adapter's commentClickListener, as a reply or a delete. The
 * action is fixed when the listener is created, so each button needs its own instance.
 */
package app.ui.adapter

import android.view.View
import com.dortabex.novel.api.entity.EntityComment

class CommentReplyClickListener(val adapter: CommentAdapter, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Action 0 replies and any other value deletes. The clicked view's tag must hold an
        // EntityComment, or the cast throws.
        when (action) {
            0 -> {
                val comment = view.tag as EntityComment
                adapter.commentClickListener.onReply(comment)

            }

            else -> {
                val comment = view.tag as EntityComment
                adapter.commentClickListener.onDelete(comment)
            }
        }
    }
}
