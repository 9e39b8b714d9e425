/*
 * Runs dependency injection for the delete account activity once, when its context becomes
 * available. injectDeleteAccount takes no arguments, so the activity itself is not passed to the
 * component.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityDeleteAccount;
import com.dortabex.novel.view.activity.Hilt_ActivityDeleteAccount;

public final class DeleteAccountContextListener implements OnContextAvailableListener {
    public final Hilt_ActivityDeleteAccount activity;

    public DeleteAccountContextListener(final Hilt_ActivityDeleteAccount activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so if injection throws it is not tried again on a
            // later callback.
            activity.injected = true;
            // Throws ClassCastException if the generated component is not a
            // DeleteAccountInjector.
            DeleteAccountInjector component = (DeleteAccountInjector) activity.generatedComponent();
            component.injectDeleteAccount();
        }
    }
}
