/*
 * Runs dependency injection for the edit-userinfo activity when it first gets a context. It casts
 * the activity's generated component to EditUserinfoInjector and calls injectEditUserinfo, guarded
 * by the activity's injected flag.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityEditUserinfo;
import com.dortabex.novel.view.activity.Hilt_ActivityEditUserinfo;

public final class EditUserinfoContextListener implements OnContextAvailableListener {
    public final Hilt_ActivityEditUserinfo activity;

    public EditUserinfoContextListener(Hilt_ActivityEditUserinfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Injection runs only once per activity instance.
        if (!activity.injected) {
            // The flag is set before injecting, so injection is not tried again for this instance
            // even if it throws.
            activity.injected = true;
            EditUserinfoInjector injector = (EditUserinfoInjector) activity.generatedComponent();
            injector.injectEditUserinfo();
        }
    }
}
