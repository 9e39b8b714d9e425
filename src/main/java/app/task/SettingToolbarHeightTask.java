/*
 * Gives a toolbar a minimum height equal to the larger of another view's current height and the
 * theme's actionBarSize in pixels. The view's height is read at run time, so it is 0 until layout
 * has happened. Any failure is logged and leaves the toolbar unchanged.
 */
package app.task;

import android.util.TypedValue;
import android.view.View;
import android.widget.Toolbar;

import com.huawei.openalliance.ad.ppskit.jc;
import com.huawei.opendevice.open.BaseSettingActivity;

public final class SettingToolbarHeightTask implements Runnable {
    public final BaseSettingActivity activity;
    public final View view;
    public final Toolbar toolbar;

    public SettingToolbarHeightTask(BaseSettingActivity baseSettingActivity, View view, Toolbar toolbar) {
        this.activity = baseSettingActivity;
        this.view = view;
        this.toolbar = toolbar;
    }

    @Override
    public void run() {
        // This stays 0 when the theme does not resolve actionBarSize, so then only the view's
        // height counts.
        int navigationMinHeight = 0;
        try {
            TypedValue tv = new TypedValue();
            if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                navigationMinHeight = TypedValue.complexToDimensionPixelSize(tv.data,
                        activity.getResources().getDisplayMetrics());
            }
            // For example, a view of height 0 and an actionBarSize of 56dp at density 3 give 168
            // pixels.
            int minHeight = Math.max(view.getHeight(), navigationMinHeight);
            // Nothing is set when both heights are 0, e.g. before layout with no resolvable
            // attribute.
            if (minHeight > 0) {
                toolbar.setMinimumHeight(minHeight);
            }
        } catch (Throwable e) {
            jc.c("BaseSettingActivity", "set toolBar min height error.");
        }
    }
}
