/*
 * Once the dialog is shown, creates and starts a ShowKeyboardTimer for the activity and hands the
 * started timer to the activity's setCountDownTimer.
 */
package app.binding;

import android.content.DialogInterface;

import com.dortabex.novel.view.activity.ActivityEditUserinfo;

public final class EditUserinfoShowListener implements DialogInterface.OnShowListener {

    public final ActivityEditUserinfo activity;

    public EditUserinfoShowListener(ActivityEditUserinfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        activity.setCountDownTimer(new ShowKeyboardTimer(activity).start());
    }
}
