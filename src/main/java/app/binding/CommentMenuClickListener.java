/*
 * Handles clicks on a book comment on the book info screen, chosen by mode. Mode 0 opens the
 * profile of the comment's author through the activity's AppUtil. Any other mode builds a popup
 * menu anchored to the clicked view, and its item clicks go to a MenuItemClickDispatcher holding
 * the same activity and comment.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.listener.MenuItemClickDispatcher;
import app.util.AppUtil;
import com.dortabex.novel.R;
import com.dortabex.novel.api.entity.EntityComment;
import com.dortabex.novel.api.entity.EntityUserinfo;
import com.dortabex.novel.view.activity.ActivityBookInfo;
import kotlin.jvm.internal.Intrinsics;

public final class CommentMenuClickListener implements View.OnClickListener {
    public final ActivityBookInfo activity;
    public final int mode;
    public final EntityComment comment;

    public CommentMenuClickListener(ActivityBookInfo activity, EntityComment comment, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(comment, "$comment");
                AppUtil appUtil = activity.dataHelper;
                EntityUserinfo userinfo = comment.getUser();
                // A comment with no user passes a null user id on to openUserActivity.
                appUtil.openUserActivity(activity, userinfo != null ? userinfo.getUserId() : null);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(comment, "$comment");
                // A new menu is built on each click, so no menu state carries over between clicks.
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.inflate(R.menu.menu_comment);
                popupMenu.setOnMenuItemClickListener(new MenuItemClickDispatcher(activity, comment, 12));
                popupMenu.show();
                break;
        }
    }
}
