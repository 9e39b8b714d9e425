/*
 * Injects the change-password activity once, when its context becomes available. The activity's
 * injected flag gates the call, and its generatedComponent() is cast to ChangePasswordInjector,
 * whose injectChangePassword has an empty body in AppComponent.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityChangePassword;
import com.dortabex.novel.view.activity.Hilt_ActivityChangePassword;

public final class ChangePasswordContextListener implements OnContextAvailableListener {
    /**
     * This is the Hilt_ activity whose injected flag this listener reads and writes and whose
     * component it casts.
     */
    public final Hilt_ActivityChangePassword activity;

    public ChangePasswordContextListener(final Hilt_ActivityChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        // Guarded by injected so the component call runs at most once per activity.
        if (!activity.injected) {
            // Flag is set first, so a repeated context callback cannot inject twice.
            activity.injected = true;
            // Throws ClassCastException if the generated component is not a ChangePasswordInjector.
            ChangePasswordInjector component = (ChangePasswordInjector) activity.generatedComponent();
            component.injectChangePassword();
        }
    }
}
