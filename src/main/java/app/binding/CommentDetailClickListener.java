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
    public final ActivityCommentDetail activity;

    public CommentDetailClickListener(EntityComment comment, ActivityCommentDetail activity) {
        mode = 1;
        this.comment = comment;
        this.activity = activity;
    }

    public CommentDetailClickListener(ActivityCommentDetail activity, EntityComment comment) {
        mode = 0;
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                final var context = activity;
                final var entityComment = comment;
                final var initialIndex = ActivityCommentDetail.initialIndex;
                final EntityUserinfo user = entityComment.getUser();
                final String userId = user != null ? user.getUserId() : null;
                // A missing user or a blank id makes the click do nothing.
                if (userId == null || StringsKt.isBlank(userId)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The author id is passed to the profile screen under the key arg_0.
                bundle.putString("arg_0", userId);
                Intent intent = new Intent(context, ActivityUser.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            }
            default: {
                final var entityComment = comment;
                final var initialIndex = ActivityCommentDetail.initialIndex;
                // Only an explicit TRUE counts as liked, so a null like state is treated as not
                // liked.
                if (Boolean.TRUE.equals(entityComment.getIsLiked())) {
                    entityComment.setIsLiked(false);
                    // A null count is read as "0", so "12" becomes "11" here and "13" on like. A
                    // non-numeric count throws NumberFormatException.
                    entityComment.setLikeNum(String.valueOf(Integer.parseInt(
                            Optional.ofNullable(entityComment.getLikeNum())
                                    .orElse("0")) - 1));
                    activity.onUnlike(entityComment);
                } else {
                    entityComment.setIsLiked(true);
                    entityComment.setLikeNum(String.valueOf(Integer.parseInt(
                            Optional.ofNullable(entityComment.getLikeNum())
                                    .orElse("0")) + 1));
                    activity.onLike(entityComment);
                }
                // Local state is changed before rebinding, so the view shows the new like state
                // right after the callback.
                activity.bindComment(entityComment);
                break;
            }
        }
    }

}
