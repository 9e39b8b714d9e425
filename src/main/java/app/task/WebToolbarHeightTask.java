/*
 * Gives a toolbar a minimum height equal to the larger of a view's height when the task runs and
 * the theme's actionBarSize in pixels. It logs and swallows any failure under the BaseWebActivity
 * tag.
 */
package app.task;

import android.util.TypedValue;
import android.view.View;
import android.widget.Toolbar;

import com.huawei.openalliance.ad.ppskit.jc;
import com.huawei.opendevice.open.BaseWebActivity;

public final class WebToolbarHeightTask implements Runnable {
    public final BaseWebActivity activity;
    public final View view;
    public final Toolbar toolbar;

    public WebToolbarHeightTask(BaseWebActivity baseWebActivity, View view, Toolbar toolbar) {
        this.activity = baseWebActivity;
        this.view = view;
        this.toolbar = toolbar;
    }

    @Override
    public void run() {
        // This defaults to 0 when actionBarSize cannot be resolved from the activity's theme.
        int navigationMinHeight = 0;
        try {
            TypedValue tv = new TypedValue();
            if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                navigationMinHeight = TypedValue.complexToDimensionPixelSize(tv.data,
                        activity.getResources().getDisplayMetrics());
            }
            // A 150-pixel view and an action bar size of 168 pixels give 168; a 200-pixel view
            // gives 200.
            int minHeight = Math.max(view.getHeight(), navigationMinHeight);
            // When both heights are 0 the toolbar's minimum height is left untouched.
            if (minHeight > 0) {
                toolbar.setMinimumHeight(minHeight);
            }
        } catch (Throwable e) {
            jc.c("BaseWebActivity", "set toolBar min height error.");
        }
    }
}
