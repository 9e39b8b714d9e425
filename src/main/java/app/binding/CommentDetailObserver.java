package app.binding;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import com.dortabex.novel.view.activity.ActivityCommentDetail;

/**
 * Serves two streams, chosen by type: 0 takes comment pages, and any other value takes the post
 * result.
 */
public final class CommentDetailObserver implements Observer {
    public final int type;
    public final ActivityCommentDetail activity;

    public CommentDetailObserver(ActivityCommentDetail activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                PagingData data = (PagingData) value;
                PagingDataAdapter adapter = activity.getAdapter();
                Lifecycle lifecycle = activity.getLifecycle();
                // Passing the activity lifecycle ties page collection to it, so collection stops
                // when the activity is destroyed.
                adapter.submitData(lifecycle, data);
                return;
            }
            default: {
                // The value must be a non-null Boolean, since null fails on unboxing; false leaves
                // the input and sticker untouched.
                Boolean result = (Boolean) value;
                if (result) {
                    // clear the input and sticker and reload the comments after a successful post
                    activity.vb.viewComment.comment.setText(null);
                    activity.vb.viewComment.delSticker.setVisibility(View.GONE);
                    activity.vb.viewComment.sticker.setVisibility(View.GONE);
                    activity.getAdapter().refresh();
                }
                return;
            }
        }
    }
}
