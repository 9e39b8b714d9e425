/*
 * Routes three kinds of LiveData emission onto an ActivityBookInfo, and the kind is fixed per
 * instance. Kind 0 shows a message as a short toast. Kind 1 fills the two fixed comment slots from
 * the first two comments of a list. Any other kind shows or hides the loading overlay. Each branch
 * expects its own value type and fails the cast on any other.
 */
package app.binding;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.databinding.CommentItemBinding;
import app.databinding.NovelDetailBinding;

import com.dortabex.novel.api.entity.EntityComment;
import com.dortabex.novel.view.activity.ActivityBookInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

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
                String message = (String) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The toast uses the activity as its context and shows the emitted text unchanged.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                List list = (List) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // getLastIndex is the size minus 1, so an empty list gives -1 and skips this slot.
                // A null element at index 0 skips it too. A one-element list fills only comment
                // one.
                if ((CollectionsKt.getLastIndex(list) >= 0 ? list.get(0) : null) != null) {
                    EntityComment firstComment = (EntityComment) list.get(0);
                    NovelDetailBinding commentOneBinding = activity.binding;
                    if (commentOneBinding != null) {
                        CommentItemBinding commentOne = commentOneBinding.commentOne;
                        Intrinsics.checkNotNullExpressionValue(commentOne, "vb.commentOne");
                        // The slot is filled through the activity's bindCommentView, which
                        // receives the slot's item binding and the comment.
                        activity.bindCommentView(commentOne, firstComment);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                }
                // Comment two needs at least two elements. A slot with no matching comment is
                // neither cleared nor hidden here, so it keeps whatever it showed before.
                if ((1 <= CollectionsKt.getLastIndex(list) ? list.get(1) : null) != null) {
                    EntityComment secondComment = (EntityComment) list.get(1);
                    NovelDetailBinding commentTwoBinding = activity.binding;
                    if (commentTwoBinding != null) {
                        CommentItemBinding commentTwo = commentTwoBinding.commentTwo;
                        Intrinsics.checkNotNullExpressionValue(commentTwo, "vb.commentTwo");
                        activity.bindCommentView(commentTwo, secondComment);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                return;
            default:
                Boolean visible = (Boolean) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null Boolean fails here, before the overlay changes.
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                // true shows the loading overlay, and false removes it from layout.
                if (visible.booleanValue()) {
                    NovelDetailBinding showLoadingBinding = activity.binding;
                    if (showLoadingBinding != null) {
                        showLoadingBinding.loading.root.setVisibility(View.VISIBLE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                NovelDetailBinding hideLoadingBinding = activity.binding;
                if (hideLoadingBinding != null) {
                    hideLoadingBinding.loading.root.setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
        }
    }
}
