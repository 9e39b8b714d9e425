/*
 * Applies sign-up view-model updates to the screen, interpreting each Boolean by the mode chosen
 * at construction.
 */
package app.binding;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.dortabex.novel.R;
import com.dortabex.novel.view.activity.ActivitySignUp;

public final class SignUpResultObserver implements Observer {

    public final int mode;
    public final ActivitySignUp activity;

    public SignUpResultObserver(ActivitySignUp activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        // Mode 0 mirrors the agreement checkbox: true shows the checked drawable, false the empty
        // one.
        switch (mode) {
        case 0: {
            Boolean checked = (Boolean) it;
            if (checked) {
                activity.binding.userAgreementPrivacyPolicyCheckBox.setImageResource(R.drawable.ic_check_box_checked);
            } else {
                activity.binding.userAgreementPrivacyPolicyCheckBox.setImageResource(R.drawable.ic_check_box);
            }
            break;
        }
        default: {
            Boolean success = (Boolean) it;
            // A true value reports RESULT_OK to the calling activity and closes this screen; false
            // does nothing.
            if (success) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
            break;
        }
        }
    }
}
