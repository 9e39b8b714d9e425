/*
 * Handles two clicks on a comment in ActivityCommentDetail, fixed per instance by mode: opening
 * the author's ActivityUser page, or flipping the like. A like flip edits the comment's isLiked
 * and likeNum in place, reports through onLike or onUnlike, then has bindComment redraw the
 * comment.
 */
package app.binding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortabex.novel.api.entity.EntityComment;
import com.dortabex.novel.api.entity.EntityUserinfo;
import com.dortabex.novel.view.activity.ActivityCommentDetail;
import com.dortabex.novel.view.activity.ActivityUser;

import java.util.Optional;

import kotlin.text.StringsKt;

/**
 * The constructor's argument order chooses the action. Passing (comment, activity) toggles the
 * like, while (activity, comment) opens the author's profile.
 */
public final class CommentDetailClickListener implements View.OnClickListener {

    // 0: open the comment author's profile, otherwise toggle the like state
    public final int mode;

    public final EntityComment comment;
    /**
     * This activity starts the profile screen and receives the like callbacks.
     */
    public final ActivityCommentDetail activity;

    /**
     * Sets mode 1, the like toggle.
     */
    public CommentDetailClickListener(EntityComment comment, ActivityCommentDetail activity) {
        mode = 1;
        this.comment = comment;
        this.activity = activity;
    }

    /**
     * Sets mode 0, the profile opener.
     */
    public CommentDetailClickListener(ActivityCommentDetail activity, EntityComment comment) {
        mode = 0;
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Only the constructors set mode, to 0 or 1, so the default branch here always means the
        // like toggle.
        switch (mode) {
            case 0: {
                final EntityUserinfo user = comment.getUser();
                final String userId = user != null ? user.getUserId() : null;
                // A missing user or a blank id makes the click do nothing.
                if (userId == null || StringsKt.isBlank(userId)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The author id is passed to the profile screen under the key arg_0.
                bundle.putString("arg_0", userId);
                // The profile screen is launched with the comment detail activity as context and
                // with no extra flags.
                Intent intent = new Intent(activity, ActivityUser.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }
            default: {
                // Only an explicit TRUE counts as liked, so a null like state is treated as not
                // liked.
                if (Boolean.TRUE.equals(comment.getIsLiked())) {
                    // isLiked is flipped before the count, so both have changed before any
                    // callback runs.
                    comment.setIsLiked(false);
                    // A null count is read as "0", so "12" becomes "11" here and "13" on like. A
                    // non-numeric count throws NumberFormatException.
                    comment.setLikeNum(String.valueOf(Integer.parseInt(
                            Optional.ofNullable(comment.getLikeNum())
                                    .orElse("0")) - 1));
                    // The callback runs after the count changes, so onUnlike sees the updated
                    // comment. A liked comment whose count is null or "0" drops to "-1".
                    activity.onUnlike(comment);
                } else {
                    comment.setIsLiked(true);
                    comment.setLikeNum(String.valueOf(Integer.parseInt(
                            Optional.ofNullable(comment.getLikeNum())
                                    .orElse("0")) + 1));
                    // onLike likewise receives the comment already marked liked, with the raised
                    // count.
                    activity.onLike(comment);
                }
                // Local state is changed before rebinding, so the view shows the new like state
                // right after the callback.
                activity.bindComment(comment);
                break;
            }
        }
    }

}
