/*
 * Routes the delete and report items of a comment's popup menu. Delete goes to the view model of
 * whichever screen the mode selects, and report starts the feedback screen from the target
 * activity. The target is cast separately in each case, so a target that is not the class the mode
 * expects throws ClassCastException.
 */
package app.listener

import account.coroutines.deleteComment
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityComment
import com.dortabex.novel.view.activity.ActivityBookInfo
import com.dortabex.novel.view.activity.ActivityCommentDetail
import com.dortabex.novel.view.activity.ActivityCommentList
import com.dortabex.novel.view.activity.ActivityFeedback

/**
 * The items of a comment's popup menu (menu_comment). mode names the screen: 9
 * ActivityCommentDetail, 10 ActivityCommentList, 12 ActivityBookInfo. Delete asks the server to
 * remove the comment (comments/destroy/, which only the author may do) through the screen's
 * VMComment; report opens ActivityFeedback on the comment (arg_0 book, arg_2 comment, arg_3 1).
 */
class MenuItemClickDispatcher(val target: Any, val comment: EntityComment, val mode: Int) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // Any mode other than 9 or 10, not just 12, takes the book-info branch.
            R.id.delete -> when (mode) {
                9 -> (target as ActivityCommentDetail).viewModel.deleteComment(comment)
                10 -> (target as ActivityCommentList).viewModel.deleteComment(comment)
                else -> (target as ActivityBookInfo).commentViewModel.deleteComment(comment)
            }
            // arg_1 is always sent as an empty string, next to the book id and the comment id.
            R.id.report -> (target as Activity).startActivity(
                Intent(target, ActivityFeedback::class.java)
                    .putExtra("arg_0", comment.bookId).putExtra("arg_1", "")
                    .putExtra("arg_2", comment.cmtId).putExtra("arg_3", 1)
            )
            else -> return false
        }
        // Returning true marks the click as handled; any item other than delete and report has
        // already returned false above.
        return true
    }
}
