/*
 * Observes String values on the edit-user-info screen; the mode picks whether a value becomes the
 * username text or a short toast.
 */
package app.binding;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.dortabex.novel.view.activity.ActivityEditUserinfo;

public final class EditUserinfoToastObserver implements Observer {

    public final int mode;
    public final ActivityEditUserinfo activity;

    public EditUserinfoToastObserver(ActivityEditUserinfo activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        // Both branches cast to String, so the observed source must emit strings whatever the
        // mode.
        switch (mode) {
        case 0: {
            activity.binding.username.setText((String) it);
            break;
        }
        default: {
            Toast.makeText(activity, (String) it, Toast.LENGTH_SHORT).show();
            break;
        }
        }
    }
}
