/*
 * Runs dependency injection for the book info activity once, when its context becomes available.
 * The injected flag makes later calls do nothing.
 */
package app.binding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortabex.novel.view.activity.ActivityBookInfo;
import com.dortabex.novel.view.activity.Hilt_ActivityBookInfo;

public final class BookInfoContextListener implements OnContextAvailableListener {
    public final Hilt_ActivityBookInfo activity;

    public BookInfoContextListener(final Hilt_ActivityBookInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((BookInfoInjector) activity.generatedComponent()).injectBookInfo(((ActivityBookInfo) activity));
        }
    }
}
