package app.binding;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.databinding.CommentItemBinding;
import app.databinding.NovelDetailBinding;

import com.dortabex.novel.api.entity.EntityComment;
import com.dortabex.novel.view.activity.ActivityBookInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for three streams on the book info screen, chosen by kind: 0 takes a String message for
 * a toast, 1 takes a comment List, and any other kind takes a Boolean loading flag.
 */
public final class BookInfoStateObserver implements Observer {
    public final ActivityBookInfo activity;
    public final int kind;

    public BookInfoStateObserver(ActivityBookInfo activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                ActivityBookInfo activityBookInfo = this.activity;
                String message = (String) value;
                int i = ActivityBookInfo.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activityBookInfo, "this$0");
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activityBookInfo, message, 0).show();
                return;
            case 1:
                ActivityBookInfo activityBookInfo2 = this.activity;
                List list = (List) value;
                int i2 = ActivityBookInfo.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activityBookInfo2, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The first slot is bound only when index 0 exists and holds a non-null element.
                // Otherwise commentOne keeps whatever it showed before.
                if ((CollectionsKt.getLastIndex(list) >= 0 ? list.get(0) : null) != null) {
                    EntityComment entityComment = (EntityComment) list.get(0);
                    NovelDetailBinding novelDetailBinding = activityBookInfo2.binding;
                    if (novelDetailBinding != null) {
                        CommentItemBinding commentItemBinding = novelDetailBinding.commentOne;
                        Intrinsics.checkNotNullExpressionValue(commentItemBinding, "vb.commentOne");
                        activityBookInfo2.bindCommentView(commentItemBinding, entityComment);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                }
                // The second slot follows the same rule at index 1. A one-item list updates only
                // commentOne, and commentTwo is left unchanged, not cleared. Elements beyond index
                // 1 are ignored.
                if ((1 <= CollectionsKt.getLastIndex(list) ? list.get(1) : null) != null) {
                    EntityComment entityComment2 = (EntityComment) list.get(1);
                    NovelDetailBinding novelDetailBinding2 = activityBookInfo2.binding;
                    if (novelDetailBinding2 != null) {
                        CommentItemBinding commentItemBinding2 = novelDetailBinding2.commentTwo;
                        Intrinsics.checkNotNullExpressionValue(commentItemBinding2, "vb.commentTwo");
                        activityBookInfo2.bindCommentView(commentItemBinding2, entityComment2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                return;
            default:
                ActivityBookInfo activityBookInfo3 = this.activity;
                Boolean visible = (Boolean) value;
                int i3 = ActivityBookInfo.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activityBookInfo3, "this$0");
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                // true shows the loading overlay (0 is View.VISIBLE), and false removes it from
                // layout (8 is View.GONE).
                if (visible.booleanValue()) {
                    NovelDetailBinding novelDetailBinding3 = activityBookInfo3.binding;
                    if (novelDetailBinding3 != null) {
                        novelDetailBinding3.loading.root.setVisibility(0);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                NovelDetailBinding novelDetailBinding4 = activityBookInfo3.binding;
                if (novelDetailBinding4 != null) {
                    novelDetailBinding4.loading.root.setVisibility(8);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
        }
    }
}
