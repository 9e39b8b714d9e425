package app.util;

import android.os.Handler;

import androidx.annotation.NonNull;

/**
 * Posts a task after the remaining part of a fixed delay, unless one is already pending.
 */
public final class Throttler extends Handler {
	/**
	 * A non-positive delayMillis makes schedule() a no-op, so the task is never posted.
	 */
	public Runnable task;
	public final long delayMillis;

	public long lastPostTime;
	public long elapsedTime;

	public Throttler(@NonNull Runnable task, long delayMillis) {
		this.delayMillis = delayMillis;
		this.task = task;
	}


	public final synchronized void schedule() {
		if (delayMillis <= 0) return;

		// Runnables posted by postDelayed carry what 0, so while one is pending, later calls post
		// nothing.
		if (!hasMessages(0)) {
			long delay = delayMillis - elapsedTime;
			lastPostTime = System.currentTimeMillis();
			postDelayed(task, delay);
		}
	}
}
