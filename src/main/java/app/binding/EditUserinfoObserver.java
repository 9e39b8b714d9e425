/*
 * Reacts to view-model updates on the edit-user-info screen, with the mode deciding how each value
 * is read.
 */
package app.binding;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.dortabex.novel.view.activity.ActivityEditUserinfo;

public final class EditUserinfoObserver implements Observer {

    public final int mode;
    public final ActivityEditUserinfo activity;

    public EditUserinfoObserver(ActivityEditUserinfo activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        // Mode 0 casts the value to String for the user id field; other modes cast to Boolean and
        // only true dismisses the sheet.
        switch (mode) {
        case 0: {
            activity.binding.userId.setText((String) it);
            break;
        }
        default: {
            Boolean done = (Boolean) it;
            if (done) {
                AppCompatDialog dialog = activity.getBottomSheet();
                // No sheet created yet means nothing to dismiss.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            break;
        }
        }
    }
}
