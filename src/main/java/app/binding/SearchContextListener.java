package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivitySearch;
import com.dortabex.novel.view.activity.Hilt_ActivitySearch;

/**
 * Runs search setup once per activity, passing the activity itself to injectSearch.
 */
public final class SearchContextListener implements OnContextAvailableListener {

    public final Hilt_ActivitySearch activity;

    public SearchContextListener(Hilt_ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set first, so a repeated dispatch skips injectSearch.
        if (!activity.injected) {
            activity.injected = true;
            ((SearchInjector) activity.generatedComponent()).injectSearch((ActivitySearch) activity);
        }
    }
}
