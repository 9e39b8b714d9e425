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
        Hilt_ActivitySignIn hiltActivity = this.activity;
        // The flag is set before loading, so a repeated dispatch does nothing.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            SignInInjector injector = (SignInInjector) hiltActivity.generatedComponent();
            injector.injectSignIn();
        }
    }
}
