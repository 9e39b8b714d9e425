/*
 * Shows the soft keyboard for the username field once the 200 ms countdown ends; nothing happens
 * on ticks.
 */
package app.binding;

import android.os.CountDownTimer;
import android.view.inputmethod.InputMethodManager;

import app.databinding.UsernameEditBinding;
import com.dortabex.novel.view.activity.ActivityEditUserinfo;
import kotlin.jvm.internal.Intrinsics;

public final class ShowKeyboardTimer extends CountDownTimer {
    public final ActivityEditUserinfo activity;

    public ShowKeyboardTimer(ActivityEditUserinfo activity) {
        // Total and interval are both 200 ms, so onFinish runs once after that delay.
        super(200L, 200L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        InputMethodManager inputMethodManager = this.activity.getSystemService(InputMethodManager.class);
        UsernameEditBinding usernameBinding = this.activity.getEditUsernameBinding();
        // Throws if the username binding is null when the timer ends.
        Intrinsics.checkNotNull(usernameBinding);
        inputMethodManager.showSoftInput(usernameBinding.editUsername, InputMethodManager.SHOW_IMPLICIT);
    }
}
