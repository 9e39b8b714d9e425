package app.util;

import com.vungle.warren.a0_2;
import com.vungle.warren.error.VungleException;

import java.lang.ref.WeakReference;

/**
 * Holds the delegate weakly. Callbacks reach it only while something else keeps it reachable;
 * afterwards they are dropped.
 */
public final class WeakAdListener implements a0_2 {
	public WeakReference<a0_2> delegateRef;

	public WeakAdListener(a0_2 delegate) {
		delegateRef = new WeakReference<>(delegate);
	}

	@Override
	public final void a(String s, VungleException e) {
		a0_2 delegate = delegateRef.get();
		if(delegate != null) {
			delegate.a(s, e);
		}
	}

	@Override
	public final void c(String s) {
		a0_2 delegate = delegateRef.get();
		if(delegate != null) {
			delegate.c(s);
		}
	}
}
