/*
 * Handles a dialog button press in one of two ways chosen by the mode fixed at construction. Mode
 * 0 serves the delete-account screen, checking the view model's confirmation flag before either
 * posting an error or starting deletion; any other mode serves settings and logs the user out.
 */
package app.binding;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.tencent.mmkv.MMKV;
import com.dortabex.novel.R;
import com.dortabex.novel.base.ActivityBase;
import com.dortabex.novel.view.activity.ActivityDeleteAccount;
import com.dortabex.novel.view.activity.ActivityMain;
import com.dortabex.novel.view.activity.ActivitySettings;
import com.dortabex.novel.viewmodel.VMAccount;

import account.coroutines.DeleteAccountTaskKt;
import util.ViewModelExt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * 0 means delete account and requires an ActivityDeleteAccount; any other value means logout
     * and requires an ActivitySettings, or the casts below throw ClassCastException.
     */
    public final int mode;
    public final ActivityBase activity;

    public DialogClickHandler(ActivityBase activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so the outcome depends only on mode.
        switch (mode) {
        case 0: {
            // Delete the account only once the confirmation box is checked
            ActivityDeleteAccount deleteActivity = (ActivityDeleteAccount) activity;
            VMAccount viewModel = deleteActivity.getViewModel();
            if (!viewModel.getConfirmChecked()) {
                ViewModelExt.postString(viewModel, R.string.delete_account_confirm_check, viewModel.getErrorLiveData());
            } else {
                // Launched in the view model's scope, so the deletion coroutine is cancelled when
                // the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteAccountTaskKt.deleteAccount(viewModel, continuation));
            }
            break;
        }
        default: {
            // Log out: clear the stored user data and go back to the main screen
            Context context = (ActivitySettings) activity;
            MMKV.defaultMMKV().removeValuesForKeys(new String[]{"key_user_token", "key_user_id", "key_user_name",
                    "key_user_profile", "key_user_vip"});
            // With CLEAR_TOP, activities above an existing ActivityMain are finished rather than
            // stacking another copy.
            context.startActivity(new Intent(context, ActivityMain.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            break;
        }
        }
    }
}
