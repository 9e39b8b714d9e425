package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityReadNovel;
import com.dortabex.novel.view.activity.Hilt_ActivityReadNovel;

/**
 * Runs the novel reader's one-time setup once its context is available, then hands off to the
 * component's injectReadNovel.
 */
public final class NovelReadContextListener implements OnContextAvailableListener {

    public final Hilt_ActivityReadNovel activity;

    public NovelReadContextListener(Hilt_ActivityReadNovel activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later dispatch to the same activity does nothing.
        if (!activity.injected) {
            activity.injected = true;
            ReadNovelInjector injector = (ReadNovelInjector) activity.generatedComponent();
            injector.injectReadNovel();
        }
    }
}
