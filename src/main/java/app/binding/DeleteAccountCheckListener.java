/*
 * Pushes the delete-account checkbox state into the activity's view model each time the box is
 * toggled, so the confirm dialog can read it later.
 */
package app.binding;

import android.widget.CompoundButton;

import com.dortabex.novel.view.activity.ActivityDeleteAccount;

public final class DeleteAccountCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityDeleteAccount activity;

    public DeleteAccountCheckListener(ActivityDeleteAccount activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.getViewModel().setConfirmChecked(checked);
    }
}
