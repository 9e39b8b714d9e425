/*
 * Injects the launcher activity's dependencies on its first available context, guarded by the
 * activity's injected flag. It casts the generated component to LauncherInjector and calls
 * injectLauncher, which takes no arguments.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityLauncher;
import com.dortabex.novel.view.activity.Hilt_ActivityLauncher;

public final class LauncherContextListener implements OnContextAvailableListener {
    public final Hilt_ActivityLauncher activity;

    public LauncherContextListener(Hilt_ActivityLauncher activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Injection runs only once per activity instance.
        if (!activity.injected) {
            activity.injected = true;
            // A component that does not implement LauncherInjector fails this cast with
            // ClassCastException.
            LauncherInjector launcherInjector = (LauncherInjector) activity.generatedComponent();
            launcherInjector.injectLauncher();
        }
    }
}
