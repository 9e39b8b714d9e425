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

    public UserContextListener(Hilt_ActivityUser hilt_activityuser) {
        this.activity = hilt_activityuser;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ActivityUser hilt_ActivityUser = this.activity;
        // The flag is set before loading, so a repeated dispatch does nothing.
        if (!hilt_ActivityUser.injected) {
            hilt_ActivityUser.injected = true;
            UserInjector injector = (UserInjector) hilt_ActivityUser.generatedComponent();
            ActivityUser user = (ActivityUser) hilt_ActivityUser;
            injector.injectUser();
        }
    }
}
