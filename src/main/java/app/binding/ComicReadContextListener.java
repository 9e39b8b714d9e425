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

    public ComicReadContextListener(Hilt_ActivityReadComic activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later dispatch to the same activity does nothing.
        if (!activity.injected) {
            activity.injected = true;
            ReadComicInjector injector = (ReadComicInjector) activity.generatedComponent();
            injector.injectReadComic();
        }
    }
}
