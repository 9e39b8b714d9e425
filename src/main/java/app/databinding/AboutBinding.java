package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the about screen's views.
 */
public final class AboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView appLogo;

  @NonNull
  public final MaterialToolbar checkUpdate;

  @NonNull
  public final TextView toolbar;

  @NonNull
  public final TextView userAgreementPrivacyPolicy;

  public AboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appLogo,
      @NonNull MaterialToolbar checkUpdate, @NonNull TextView toolbar,
      @NonNull TextView userAgreementPrivacyPolicy) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.checkUpdate = checkUpdate;
    this.toolbar = toolbar;
    this.userAgreementPrivacyPolicy = userAgreementPrivacyPolicy;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
