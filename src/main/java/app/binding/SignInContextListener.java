package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivitySignIn;
import com.dortabex.novel.view.activity.Hilt_ActivitySignIn;

/**
 * Runs the sign-in screen's one-time setup once its context is available, then calls injectSignIn on
 * the component.
 */
public final class SignInContextListener implements OnContextAvailableListener {

    public final Hilt_ActivitySignIn activity;

    public SignInContextListener(Hilt_ActivitySignIn activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated dispatch does nothing.
        if (!activity.injected) {
            activity.injected = true;
            SignInInjector injector = (SignInInjector) activity.generatedComponent();
            injector.injectSignIn();
        }
    }
}
