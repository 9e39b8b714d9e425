package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * editUsername is the TextInputEditText that holds the text. tilUsername is the TextInputLayout
 * around it.
 */
public final class UsernameEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText editUsername;

  @NonNull
  public final TextInputLayout tilUsername;

  /**
   * Both are stored as given, with no check that editUsername lies inside tilUsername.
   */
  public UsernameEditBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextInputEditText editUsername,
      @NonNull final TextInputLayout tilUsername) {
    this.root = rootView;
    this.editUsername = editUsername;
    this.tilUsername = tilUsername;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
