/*
 * Runs the comment detail activity's one-time injection when its context becomes available. It
 * uses the activity's injected flag and its generatedComponent() cast to CommentDetailInjector,
 * and AppComponent's injectCommentDetail sets nothing.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityCommentDetail;
import com.dortabex.novel.view.activity.Hilt_ActivityCommentDetail;

public final class CommentDetailContextListener implements OnContextAvailableListener {
    /**
     * The listener writes this activity's injected flag as well as reading it.
     */
    public final Hilt_ActivityCommentDetail activity;

    public CommentDetailContextListener(final Hilt_ActivityCommentDetail activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        // injected keeps the component call from running more than once.
        if (!activity.injected) {
            // Flag first, so a repeated callback skips the call.
            activity.injected = true;
            // Throws ClassCastException if the generated component is not a CommentDetailInjector.
            CommentDetailInjector component = (CommentDetailInjector) activity.generatedComponent();
            component.injectCommentDetail();
        }
    }
}
