/*
 * Runs a wrapped Runnable that is held only weakly; after it is collected, run does nothing, so
 * the caller keeps it alive.
 */
package app.util;

import java.lang.ref.WeakReference;

public final class WeakRunnable implements Runnable
{
	public WeakReference<Runnable> runnableRef;

	public WeakRunnable(Runnable runnable)
	{
		runnableRef = new WeakReference<>(runnable);
	}

	@Override
	public final void run()
	{
		Runnable runnable = runnableRef.get();
		if(runnable != null)
		{
			runnable.run();
		}
	}
}
