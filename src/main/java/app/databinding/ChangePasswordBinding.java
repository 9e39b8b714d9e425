/*
 * Keeps the change-password screen's root LinearLayout together with its toolbar, commit button
 * and three TextInputEditText fields; the constructor stores them unchanged and getRoot returns
 * the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button commit;

  @NonNull
  public final TextInputEditText confirmNewPassword;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputEditText oldPassword;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * oldPassword, newPassword and confirmNewPassword share one type, so a caller that swaps
   * arguments gets no compiler error and the fields point at the wrong inputs.
   */
  public ChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button commit,
      @NonNull TextInputEditText confirmNewPassword, @NonNull TextInputEditText newPassword,
      @NonNull TextInputEditText oldPassword, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.commit = commit;
    this.confirmNewPassword = confirmNewPassword;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
