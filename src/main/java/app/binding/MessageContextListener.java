/*
 * Runs dependency injection for the message activity once, on its first context-available
 * callback. The activity's generated component must implement MessageInjector, or the cast fails.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityMessage;
import com.dortabex.novel.view.activity.Hilt_ActivityMessage;

public final class MessageContextListener implements OnContextAvailableListener {
    public final Hilt_ActivityMessage activity;

    public MessageContextListener(Hilt_ActivityMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (activity.injected) {
            return;
        }
        // The flag is set before injecting, so repeated callbacks return early, even if
        // injectMessage throws.
        activity.injected = true;
        final var component = (MessageInjector) activity.generatedComponent();
        component.injectMessage();
    }
}
