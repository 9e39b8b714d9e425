/*
 * Keeps the delete-account screen's root ConstraintLayout, toolbar, MaterialCheckBox and delete
 * button, each assigned once in the constructor and exposed as a final field; getRoot returns the
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class DeleteAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * confirm is a MaterialCheckBox, so its checked state is read through the usual CompoundButton
   * methods.
   */
  @NonNull
  public final MaterialCheckBox confirm;

  @NonNull
  public final Button deleteAccount;

  @NonNull
  public final MaterialToolbar toolbar;

  public DeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox confirm, @NonNull Button deleteAccount,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.deleteAccount = deleteAccount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
