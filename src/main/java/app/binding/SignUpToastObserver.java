/*
 * Routes sign-up view-model updates to the screen: mode 0 shows each String as a short toast, any
 * other mode toggles the loading overlay.
 */
package app.binding;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.dortabex.novel.view.activity.ActivitySignUp;

public final class SignUpToastObserver implements Observer {

    public final int mode;
    public final ActivitySignUp activity;

    public SignUpToastObserver(ActivitySignUp activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object message) {
        switch (mode) {
        case 0: {
            Toast.makeText(activity, (String) message, Toast.LENGTH_SHORT).show();
            break;
        }
        default: {
            Boolean loading = (Boolean) message;
            // True shows the overlay; false uses GONE rather than INVISIBLE so it no longer takes
            // layout space.
            if (loading) {
                activity.binding.loading.root.setVisibility(View.VISIBLE);
            } else {
                activity.binding.loading.root.setVisibility(View.GONE);
            }
            break;
        }
        }
    }
}
