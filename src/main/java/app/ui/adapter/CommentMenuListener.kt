/*
 * Routes taps on a comment's controls by the action fixed at construction, using the EntityComment
 * in the view's tag. Action 0 replies, action 1 previews the attached image, and any other value
 * opens the comment menu for the tapped view.
 */
package app.ui.adapter

import android.view.View
import com.dortabex.novel.api.entity.EntityComment

class CommentMenuListener(val adapter: CommentAdapter, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val comment = view.tag as EntityComment
                adapter.commentClickListener.onReply(comment)

            }

            1 -> {
                val comment = view.tag as EntityComment
                // Nothing happens when the comment has no file or no URL.
                comment.fileInfo?.url?.let {
                    adapter.imagePreviewLauncher.launch(view.context, listOf(it))
                }
            }

            else -> {
                val comment = view.tag as EntityComment
                adapter.commentClickListener.onMenu(view, comment)
            }
        }
    }
}
