/*
 * Forwards ad load callbacks to a delegate held only weakly, so this listener never keeps the
 * delegate alive. Once the delegate is collected, onError and onAdLoad are dropped, so the caller
 * must keep its own strong reference.
 */
package app.util;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

import java.lang.ref.WeakReference;

public final class WeakAdListener implements LoadAdCallback {
	public WeakReference<LoadAdCallback> delegateRef;

	public WeakAdListener(LoadAdCallback delegate) {
		delegateRef = new WeakReference<>(delegate);
	}

	@Override
	public final void onError(String placementId, VungleException exception) {
		LoadAdCallback delegate = delegateRef.get();
		if(delegate != null) {
			delegate.onError(placementId, exception);
		}
	}

	@Override
	public final void onAdLoad(String placementId) {
		LoadAdCallback delegate = delegateRef.get();
		if(delegate != null) {
			delegate.onAdLoad(placementId);
		}
	}
}
