/*
 * Runs dependency injection for the genre activity when it first gets a context, guarded by the
 * activity's injected flag. Unlike the launcher listener, it passes the activity itself, cast to
 * ActivityGenre, to GenreInjector.injectGenre.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityGenre;
import com.dortabex.novel.view.activity.Hilt_ActivityGenre;

public final class GenreContextListener implements OnContextAvailableListener {
    public final Hilt_ActivityGenre activity;

    public GenreContextListener(Hilt_ActivityGenre activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Injection runs only once per activity instance.
        if (!activity.injected) {
            // The cast to ActivityGenre fails with ClassCastException if this instance is not an
            // ActivityGenre.
            activity.injected = true;
            ((GenreInjector) activity.generatedComponent()).injectGenre((ActivityGenre) activity);
        }
    }
}
