/*
 * Toggles the like on a book comment shown on the book info screen. The comment's flag and count
 * change locally first, the matching like or unlike request goes to the comment view model, and
 * the item is then rebound from the changed comment.
 */
package app.binding;

import android.view.View;

import app.databinding.CommentItemBinding;
import com.dortabex.novel.api.entity.EntityComment;
import com.dortabex.novel.view.activity.ActivityBookInfo;
import kotlin.jvm.internal.Intrinsics;

public final class CommentLikeClickListener implements View.OnClickListener {
    public final EntityComment comment;
    public final ActivityBookInfo activity;
    public final CommentItemBinding commentView;

    public CommentLikeClickListener(EntityComment comment, ActivityBookInfo activity, CommentItemBinding commentView) {
        this.comment = comment;
        this.activity = activity;
        this.commentView = commentView;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(comment, "$comment");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(commentView, "$commentView");
        // A null isLiked counts as not liked, so the click likes it.
        if (Intrinsics.areEqual(comment.getIsLiked(), Boolean.TRUE)) {
            comment.setIsLiked(Boolean.FALSE);
            String likeNum = comment.getLikeNum();
            // A null count is read as 0, so unliking gives "-1"; "5" becomes "4". A non-numeric
            // count throws NumberFormatException before any request is sent.
            comment.setLikeNum(String.valueOf(Integer.parseInt(likeNum != null ? likeNum : "0") - 1));
            activity.getCommentViewModel().unlikeBookComment(comment.getBookId(), comment.getCmtId());
        } else {
            comment.setIsLiked(Boolean.TRUE);
            String likeNum = comment.getLikeNum();
            // "5" becomes "6", and a null count becomes "1".
            comment.setLikeNum(String.valueOf(Integer.parseInt(likeNum != null ? likeNum : "0") + 1));
            activity.getCommentViewModel().likeBookComment(comment.getBookId(), comment.getCmtId());
        }
        activity.bindCommentView(commentView, comment);
    }
}
