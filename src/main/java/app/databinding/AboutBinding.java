/*
 * Holds final references to the about screen's root ConstraintLayout and its four child views so
 * callers reach them without lookups; the constructor only stores what it is given and getRoot
 * hands back the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class AboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView checkUpdate;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView userAgreementPrivacyPolicy;

  @NonNull
  public final TextView version;

  public AboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView checkUpdate,
      @NonNull MaterialToolbar toolbar, @NonNull TextView userAgreementPrivacyPolicy,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.checkUpdate = checkUpdate;
    this.toolbar = toolbar;
    this.userAgreementPrivacyPolicy = userAgreementPrivacyPolicy;
    this.version = version;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout given to the constructor, typed as a plain View to satisfy
    // ViewBinding.
    return rootView;
  }
}
