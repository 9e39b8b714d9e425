/*
 * Performs the comment list activity's injection a single time, when its context is ready. The
 * injected flag on the Hilt_ activity gates it, and generatedComponent() must be a
 * CommentListInjector, whose injectCommentList AppComponent implements as a no-op.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityCommentList;
import com.dortabex.novel.view.activity.Hilt_ActivityCommentList;

public final class CommentListContextListener implements OnContextAvailableListener {

    /**
     * The activity supplies both the injected flag and the component.
     */
    public final Hilt_ActivityCommentList activity;

    public CommentListContextListener(final Hilt_ActivityCommentList activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        // Guarded by injected so the component call runs at most once.
        if (!activity.injected) {
            // Set first, so a repeated context callback skips the call.
            activity.injected = true;
            // Throws ClassCastException if the generated component is not a CommentListInjector.
            CommentListInjector component = (CommentListInjector) activity.generatedComponent();
            component.injectCommentList();
        }
    }
}
