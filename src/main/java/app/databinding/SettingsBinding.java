package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the settings screen's views.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView coins;

  /**
   * darkMode is the SwitchMaterial. darkModeSwitch is a TextView, so toggle state is read from
   * darkMode.
   */
  @NonNull
  public final SwitchMaterial darkMode;

  @NonNull
  public final TextView darkModeSwitch;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView inviteFriends;

  @NonNull
  public final ConstraintLayout message;

  @NonNull
  public final ImageFilterView toUserPage;

  @NonNull
  public final MaterialToolbar toVipPage;

  @NonNull
  public final ImageFilterView toolbar;

  @NonNull
  public final TextView userProfile;

  @NonNull
  public final ImageFilterView username;

  /**
   * Several arguments share a type: TextView five times and ImageFilterView three times. A
   * reordered call compiles but binds views to the wrong fields, so keep the order in step with
   * the field list.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutUs,
      @NonNull TextView coins, @NonNull SwitchMaterial darkMode,
      @NonNull TextView darkModeSwitch, @NonNull TextView feedback,
      @NonNull TextView inviteFriends, @NonNull ConstraintLayout message,
      @NonNull ImageFilterView toUserPage, @NonNull MaterialToolbar toVipPage,
      @NonNull ImageFilterView toolbar, @NonNull TextView userProfile,
      @NonNull ImageFilterView username) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.coins = coins;
    this.darkMode = darkMode;
    this.darkModeSwitch = darkModeSwitch;
    this.feedback = feedback;
    this.inviteFriends = inviteFriends;
    this.message = message;
    this.toUserPage = toUserPage;
    this.toVipPage = toVipPage;
    this.toolbar = toolbar;
    this.userProfile = userProfile;
    this.username = username;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
