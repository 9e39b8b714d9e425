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
 * Holds the sign-in screen's views, each final.
 */
public final class SignInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button doSignIn;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextView forgotPassword;

  /**
   * Despite its name, guideline is a TextInputEditText, like email, while password is a plain
   * TextView. Read input text from the matching field types.
   */
  @NonNull
  public final TextInputEditText guideline;

  @NonNull
  public final TextView password;

  @NonNull
  public final TextView signInTitle;

  @NonNull
  public final ImageView tilEmail;

  /**
   * email and guideline share a type and sit next to each other, so swapping them compiles
   * silently.
   */
  public SignInBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView back,
      @NonNull final Button doSignIn, @NonNull final TextInputEditText email,
      @NonNull final TextView forgotPassword, @NonNull final TextInputEditText guideline,
      @NonNull final TextView password, @NonNull final TextView signInTitle,
      @NonNull final ImageView tilEmail) {
    this.root = rootView;
    this.back = back;
    this.doSignIn = doSignIn;
    this.email = email;
    this.forgotPassword = forgotPassword;
    this.guideline = guideline;
    this.password = password;
    this.signInTitle = signInTitle;
    this.tilEmail = tilEmail;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
