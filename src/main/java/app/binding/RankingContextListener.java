/*
 * Runs dependency injection for the ranking activity once, on its first context-available
 * callback. The activity's generated component must implement RankingInjector, or the cast fails.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityRanking;
import com.dortabex.novel.view.activity.Hilt_ActivityRanking;

public final class RankingContextListener implements OnContextAvailableListener {
    public final Hilt_ActivityRanking activity;

    public RankingContextListener(Hilt_ActivityRanking activity) {
        this.activity = activity;
    }


    @Override
    public void onContextAvailable(Context context) {
        if (activity.injected) {
            return;
        }
        // The flag is set before injecting, so repeated callbacks return early, even if
        // injectRanking throws.
        activity.injected = true;
        final var component = (RankingInjector) activity.generatedComponent();
        component.injectRanking();
    }
}
