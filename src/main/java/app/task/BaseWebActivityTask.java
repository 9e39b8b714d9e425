/*
 * Defers a call to the activity's b method so that it can run later, or on another thread, as a
 * Runnable.
 */
package app.task;

import com.huawei.opendevice.open.BaseWebActivity;

public final class BaseWebActivityTask implements Runnable {
    public final BaseWebActivity activity;

    public BaseWebActivityTask(BaseWebActivity baseWebActivity) {
        this.activity = baseWebActivity;
    }

    @Override
    public void run() {
        activity.b();
    }
}
