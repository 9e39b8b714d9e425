package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivitySignUp;
import com.dortabex.novel.view.activity.Hilt_ActivitySignUp;

/**
 * Runs the sign-up screen's one-time setup once its context is available, then calls injectSignUp on
 * the component, cast to SignUpInjector.
 */
public final class SignUpContextListener implements OnContextAvailableListener {

    public final Hilt_ActivitySignUp activity;

    public SignUpContextListener(Hilt_ActivitySignUp activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set first, so a repeated dispatch skips the injection.
        if (!activity.injected) {
            activity.injected = true;
            SignUpInjector injector = (SignUpInjector) activity.generatedComponent();
            injector.injectSignUp();
        }
    }
}
