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

    public SignUpContextListener(Hilt_ActivitySignUp hilt_activitysignup) {
        this.activity = hilt_activitysignup;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ActivitySignUp hilt_ActivitySignUp = this.activity;
        // The flag is set first, so a repeated dispatch skips loading.
        if (!hilt_ActivitySignUp.injected) {
            hilt_ActivitySignUp.injected = true;
            SignUpInjector injector = (SignUpInjector) hilt_ActivitySignUp.generatedComponent();
            ActivitySignUp signUp = (ActivitySignUp) hilt_ActivitySignUp;
            injector.injectSignUp();
        }
    }
}
