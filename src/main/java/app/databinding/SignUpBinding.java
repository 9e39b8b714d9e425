package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * tilUsername holds a whole ChapterListBinding, a nested binding, not a View. Reach its views
 * through that object.
 */
public final class SignUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button doSignUp;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText guideline;

  /**
   * password is a plain TextView.
   */
  @NonNull
  public final TextView password;

  @NonNull
  public final TextView signUpTitle;

  @NonNull
  public final ImageView tilEmail;

  /**
   * tilPassword is a TextInputEditText. email and guideline have the same type, so three adjacent
   * parameters can be swapped without a compile error.
   */
  @NonNull
  public final TextInputEditText tilPassword;

  @NonNull
  public final ChapterListBinding tilUsername;

  public SignUpBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView back,
      @NonNull final Button doSignUp, @NonNull final TextInputEditText email,
      @NonNull final TextInputEditText guideline, @NonNull final TextView password,
      @NonNull final TextView signUpTitle, @NonNull final ImageView tilEmail,
      @NonNull final TextInputEditText tilPassword, @NonNull final ChapterListBinding tilUsername) {
    this.root = rootView;
    this.back = back;
    this.doSignUp = doSignUp;
    this.email = email;
    this.guideline = guideline;
    this.password = password;
    this.signUpTitle = signUpTitle;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tilUsername = tilUsername;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
