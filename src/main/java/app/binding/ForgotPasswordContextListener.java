/*
 * Runs dependency injection for the forgot-password activity when it first gets a context. It
 * casts the activity's generated component to ForgotPasswordInjector and calls
 * injectForgotPassword, guarded by the activity's injected flag.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityForgotPassword;
import com.dortabex.novel.view.activity.Hilt_ActivityForgotPassword;

public final class ForgotPasswordContextListener implements OnContextAvailableListener {
    public final Hilt_ActivityForgotPassword activity;

    public ForgotPasswordContextListener(Hilt_ActivityForgotPassword activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Injection runs only once per activity instance.
        if (!activity.injected) {
            // The flag is set before injecting, so injection is not tried again for this instance
            // even if it throws.
            activity.injected = true;
            ForgotPasswordInjector injector = (ForgotPasswordInjector) activity.generatedComponent();
            injector.injectForgotPassword();
        }
    }
}
