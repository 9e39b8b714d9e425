/*
 * Runs dependency injection for the feedback activity when it first gets a context. It casts the
 * activity's generated component to FeedbackInjector and calls injectFeedback, guarded by the
 * activity's injected flag.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityFeedback;
import com.dortabex.novel.view.activity.Hilt_ActivityFeedback;

public final class FeedbackContextListener implements OnContextAvailableListener {
    public final Hilt_ActivityFeedback activity;

    public FeedbackContextListener(Hilt_ActivityFeedback activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Injection runs only once per activity instance.
        if (!activity.injected) {
            // The flag is set before injecting, so injection is not tried again for this instance
            // even if it throws.
            activity.injected = true;
            FeedbackInjector injector = (FeedbackInjector) activity.generatedComponent();
            injector.injectFeedback();
        }
    }
}
