package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityReadComic;
import com.dortabex.novel.view.activity.Hilt_ActivityReadComic;

/**
 * Runs the comic reader's one-time setup once its context is available, then hands off to the
 * component's injectReadComic.
 */
public final class ComicReadContextListener implements OnContextAvailableListener {

    public final Hilt_ActivityReadComic activity;

    public ComicReadContextListener(Hilt_ActivityReadComic hilt_activityreadcomic) {
        this.activity = hilt_activityreadcomic;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ActivityReadComic hilt_ActivityReadComic = this.activity;
        // The flag is set before loading, so any later dispatch to the same activity does nothing.
        if (!hilt_ActivityReadComic.injected) {
            hilt_ActivityReadComic.injected = true;
            ReadComicInjector injector = (ReadComicInjector) hilt_ActivityReadComic.generatedComponent();
            ActivityReadComic comic = (ActivityReadComic) hilt_ActivityReadComic;
            injector.injectReadComic();
        }
    }
}
