package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityUser;
import com.dortabex.novel.view.activity.Hilt_ActivityUser;

/**
 * Runs the user screen's one-time setup once its context is available, then calls injectUser on the
 * component.
 */
public final class UserContextListener implements OnContextAvailableListener {

    public final Hilt_ActivityUser activity;

    public UserContextListener(Hilt_ActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated dispatch does nothing.
        if (!activity.injected) {
            activity.injected = true;
            UserInjector injector = (UserInjector) activity.generatedComponent();
            injector.injectUser();
        }
    }
}
