/*
 * Sets the app-wide night mode from a boolean value: true selects MODE_NIGHT_YES and false selects
 * MODE_NIGHT_NO. The single shared instance keeps no state.
 */
package app.binding;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;

import com.dortabex.novel.view.activity.ActivityMain;

public final class NightModeObserver implements Observer {
    public static final NightModeObserver instance = new NightModeObserver();

    @Override
    public void onChanged(Object isChecked) {
        // The value must be a non-null Boolean, because unboxing null throws NullPointerException.
        final var nightModeEnabled = (Boolean) isChecked;
        AppCompatDelegate.setDefaultNightMode(nightModeEnabled
                ? AppCompatDelegate.MODE_NIGHT_YES
                : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
