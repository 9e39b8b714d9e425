/*
 * Holds the sign-in screen's views: a ConstraintLayout root, back and
 * userAgreementPrivacyPolicyCheckBox ImageViews, a doSignIn Button, email and password
 * TextInputEditTexts, and TextViews for forgotPassword, toSignUp and the agreement text. The
 * constructor copies each argument into a public final field without checking it, and getRoot
 * returns the root as a View.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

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
   * password is a TextInputEditText, like email. Read input text from the matching field types.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextView toSignUp;

  @NonNull
  public final TextView userAgreementPrivacyPolicy;

  /**
   * This checkbox is an ImageView, not a CheckBox, so it has no checked state of its own; any
   * checked flag has to be kept outside this view.
   */
  @NonNull
  public final ImageView userAgreementPrivacyPolicyCheckBox;

  /**
   * email and password share a type and sit next to each other, so swapping them compiles
   * silently.
   */
  public SignInBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView back,
      @NonNull final Button doSignIn, @NonNull final TextInputEditText email,
      @NonNull final TextView forgotPassword, @NonNull final TextInputEditText password,
      @NonNull final TextView toSignUp, @NonNull final TextView userAgreementPrivacyPolicy,
      @NonNull final ImageView userAgreementPrivacyPolicyCheckBox) {
    this.root = rootView;
    this.back = back;
    this.doSignIn = doSignIn;
    this.email = email;
    this.forgotPassword = forgotPassword;
    this.password = password;
    this.toSignUp = toSignUp;
    this.userAgreementPrivacyPolicy = userAgreementPrivacyPolicy;
    this.userAgreementPrivacyPolicyCheckBox = userAgreementPrivacyPolicyCheckBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
