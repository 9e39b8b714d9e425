/*
 * Five callbacks, each given the EntityComment acted on; onMenu also receives a View as the
 * anchor.
 */
package app.listener;

import android.view.View;

import com.dortabex.novel.api.entity.EntityComment;

/**
 * What a comment row asks of its screen: reply (a click on the row), delete, like, unlike, and the
 * "more" menu anchored on the clicked view.
 */
public interface CommentActionListener {
    void onReply(EntityComment comment);

    void onDelete(EntityComment comment);

    /**
     * onLike and onUnlike are separate calls, so an implementer does not need to work out which
     * way the toggle went.
     */
    void onLike(EntityComment comment);

    void onUnlike(EntityComment comment);

    void onMenu(View anchor, EntityComment comment);
}
