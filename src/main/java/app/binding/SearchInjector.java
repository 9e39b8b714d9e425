/*
 * Unlike the no-argument injectors, injectSearch is handed the ActivitySearch instance to work on.
 */
package app.binding;

import com.dortabex.novel.view.activity.ActivitySearch;

/**
 * Implemented by the search component. Receives the search activity once, on first context.
 */
public interface SearchInjector {
    void injectSearch(ActivitySearch activitySearch);
}
