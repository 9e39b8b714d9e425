package app.util;

import db.tasks.CompletedFuture;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A {@link ThreadPoolExecutor} that guards against OutOfMemory errors when executing or
 * submitting tasks. If an OOM error occurs, the runnable or callable will not execute.
 */
public final class SafeThreadPoolExecutor extends ThreadPoolExecutor {

	public SafeThreadPoolExecutor(
			int corePoolSize, int maxPoolSize, long keepAliveTimeSeconds,
			BlockingQueue<Runnable> workQueue,
			ThreadFactory threadFactory) {
		super(corePoolSize, maxPoolSize,
				keepAliveTimeSeconds,
				TimeUnit.SECONDS,
				workQueue,
				threadFactory);
		// Core threads also exit after keepAliveTimeSeconds idle, so an idle pool can shrink to
		// zero threads; this needs a positive keep-alive.
		allowCoreThreadTimeOut(true);
	}


	/**
	 * Executes the task, running {@code rejectedExecutionHandler} instead if the pool runs out of memory.
	 */
	public final void executeOrFallback(Runnable task, Runnable rejectedExecutionHandler) {
		// Only OutOfMemoryError is caught; a RejectedExecutionException still reaches the caller.
		try {
			super.execute(task);
		} catch (OutOfMemoryError ignored) {
			rejectedExecutionHandler.run();
		}
	}

	/**
	 * Submits the task, running {@code rejectedExecutionHandler} instead if the pool runs out of memory.
	 *
	 * @return the task's future, or a completed future holding null if out of memory
	 */
	public final Future<?> submitOrFallback(Runnable task, Runnable rejectedExecutionHandler) {
		try {
			return super.submit(task);
		} catch (OutOfMemoryError error) {
			rejectedExecutionHandler.run();
			return new CompletedFuture<>(null);
		}
	}

	@Override
	public final void execute(Runnable runnable) {
		// An OutOfMemoryError here drops a plain task silently, with no callback; for a submitted
		// task's future it reaches the submit method, which falls back.
		try {
			super.execute(runnable);
		} catch (OutOfMemoryError error) {
			if (runnable instanceof Future) throw error;
		}
	}

	@Override
	public final Future<?> submit(Runnable task) {
		// On OutOfMemoryError the task never runs, but callers still get a future that is already
		// done and holds null.
		try {
			return super.submit(task);
		} catch (OutOfMemoryError error) {
			return new CompletedFuture<>(null);
		}
	}

	@Override
	public final <T> Future<T> submit(Runnable task, T result) {
		try {
			// The returned future holds null, not result, when the task could not be queued.
			return super.submit(task, result);
		} catch (OutOfMemoryError error) {
			return new CompletedFuture<>(null);
		}
	}

	@Override
	public final <T> Future<T> submit(Callable<T> task) {
		try {
			return super.submit(task);
		} catch (OutOfMemoryError error) {
			return new CompletedFuture<>(null);
		}
	}
}
