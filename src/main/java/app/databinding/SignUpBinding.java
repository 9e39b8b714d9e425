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
 * loading holds a whole ViewWaitingBinding, a nested binding, not a View. Reach its views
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
  public final TextInputEditText password;

  /**
   * toSignIn is a plain TextView.
   */
  @NonNull
  public final TextView toSignIn;

  @NonNull
  public final TextView userAgreementPrivacyPolicy;

  @NonNull
  public final ImageView userAgreementPrivacyPolicyCheckBox;

  /**
   * username is a TextInputEditText. email and password have the same type, so adjacent
   * parameters can be swapped without a compile error.
   */
  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final ViewWaitingBinding loading;

  public SignUpBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView back,
      @NonNull final Button doSignUp, @NonNull final TextInputEditText email,
      @NonNull final TextInputEditText password, @NonNull final TextView toSignIn,
      @NonNull final TextView userAgreementPrivacyPolicy, @NonNull final ImageView userAgreementPrivacyPolicyCheckBox,
      @NonNull final TextInputEditText username, @NonNull final ViewWaitingBinding loading) {
    this.root = rootView;
    this.back = back;
    this.doSignUp = doSignUp;
    this.email = email;
    this.password = password;
    this.toSignIn = toSignIn;
    this.userAgreementPrivacyPolicy = userAgreementPrivacyPolicy;
    this.userAgreementPrivacyPolicyCheckBox = userAgreementPrivacyPolicyCheckBox;
    this.username = username;
    this.loading = loading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
