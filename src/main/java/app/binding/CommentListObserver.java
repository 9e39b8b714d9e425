/*
 * Observes LiveData for the comment list screen, and type picks what the value means. Type 0 hands
 * each PagingData to the list adapter, bound to the activity's lifecycle. Any other type treats
 * the value as a post result: on true it resets the rating bar, input text and sticker, then
 * refreshes the list.
 */
package app.binding;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import com.dortabex.novel.view.activity.ActivityCommentList;

public final class CommentListObserver implements Observer {
    public final int type;
    public final ActivityCommentList activity;

    public CommentListObserver(ActivityCommentList activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                PagingData data = (PagingData) value;
                PagingDataAdapter adapter = activity.adapter;
                Lifecycle lifecycle = activity.getLifecycle();
                adapter.submitData(lifecycle, data);
                return;
            }
            default: {
                // Unboxing needs a non-null Boolean, and false leaves the rating, text and sticker
                // as they are.
                Boolean result = (Boolean) value;
                if (result) {
                    // reset the rating, input and sticker after a successful post
                    activity.binding.ratingBar.setRating(0.0F);
                    activity.binding.viewComment.comment.setText(null);
                    activity.binding.viewComment.delSticker.setVisibility(View.GONE);
                    activity.binding.viewComment.sticker.setVisibility(View.GONE);
                    // refresh reloads the paged comments from the start after the form is reset.
                    activity.adapter.refresh();
                }
                return;
            }
        }
    }
}
