/*
 * Enqueues a new sync task for the holder's result on that result's client, reading the result
 * only when run.
 */
package app.sync;

import app.remote.SyncTask;

public final class SyncRunnable implements Runnable {
    public final SyncHolder holder;

    public SyncRunnable(final SyncHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        SyncResult sync = holder.result;
        (sync.client).enqueue(new SyncTask(sync));
    }
}
