package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityForgotPassword;
import com.dortabex.novel.view.activity.Hilt_ActivityForgotPassword;

/**
 * Attached to a Hilt_ActivityForgotPassword. When a context becomes available, it runs the
 * component's injectForgotPassword at most once. The context is not read.
 */
public final class ForgotPasswordContextListener implements OnContextAvailableListener {
    public final Hilt_ActivityForgotPassword activity;

    public ForgotPasswordContextListener(Hilt_ActivityForgotPassword hilt_ActivityForgotPassword) {
        this.activity = hilt_ActivityForgotPassword;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ActivityForgotPassword hilt_ActivityForgotPassword = this.activity;
        // Injection runs only once per activity instance.
        if (!hilt_ActivityForgotPassword.injected) {
            // The flag is set first, so an exception from injectForgotPassword means injection
            // will not be attempted again for this instance.
            hilt_ActivityForgotPassword.injected = true;
            ForgotPasswordInjector injector = (ForgotPasswordInjector) hilt_ActivityForgotPassword.getComponent();
            ActivityForgotPassword activityForgotPassword = (ActivityForgotPassword) hilt_ActivityForgotPassword;
            injector.injectForgotPassword();
        }
    }
}
