package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityCommentList;
import com.dortabex.novel.view.activity.Hilt_ActivityCommentList;

public final class CommentListContextListener implements OnContextAvailableListener {

    public final Hilt_ActivityCommentList activity;

    public CommentListContextListener(final Hilt_ActivityCommentList activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        Hilt_ActivityCommentList hiltActivity = this.activity;
        // Guarded by injected so the component call runs at most once.
        if (!hiltActivity.injected) {
            // Set first, so a repeated context callback skips the call.
            hiltActivity.injected = true;
            // Throws ClassCastException if the generated component is not a CommentListInjector.
            CommentListInjector component = (CommentListInjector) hiltActivity.generatedComponent();
            component.injectCommentList();
        }
    }
}
