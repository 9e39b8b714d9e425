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

    public SearchContextListener(Hilt_ActivitySearch hilt_activitysearch) {
        this.activity = hilt_activitysearch;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ActivitySearch hilt_ActivitySearch = this.activity;
        // The flag is set first, so a repeated dispatch skips injectSearch.
        if (!hilt_ActivitySearch.injected) {
            hilt_ActivitySearch.injected = true;
            ((SearchInjector) hilt_ActivitySearch.generatedComponent()).injectSearch((ActivitySearch) hilt_ActivitySearch);
        }
    }
}
