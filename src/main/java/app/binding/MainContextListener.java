/*
 * Runs dependency injection for the main activity once, the first time the activity reports that a
 * context is available. The activity's generated component must implement MainInjector, or the
 * cast fails.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityMain;
import com.dortabex.novel.view.activity.Hilt_ActivityMain;

public final class MainContextListener implements OnContextAvailableListener {
    public final Hilt_ActivityMain activity;

    public MainContextListener(Hilt_ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(final Context context) {
        if (activity.injected) {
            return;
        }
        // The flag is set before injecting, so any later callback returns early, even if
        // injectMain throws.
        activity.injected = true;
        final var component = (MainInjector) activity.generatedComponent();
        component.injectMain();
    }
}
