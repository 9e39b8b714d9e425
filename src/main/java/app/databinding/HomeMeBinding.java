/*
 * Bundles the views of one screen so code reaches them as typed final fields instead of looking
 * each one up. Only the constructor fills the fields, taking one argument per field in declaration
 * order. getRoot returns the ConstraintLayout passed first. Nothing here inflates or checks the
 * views, so callers must pass views from the same inflated layout.
 */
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
 * Holds the views of the home screen's Me tab.
 */
public final class HomeMeBinding implements ViewBinding {
  /**
   * rootView and toUserPage are both ConstraintLayout but are distinct fields; getRoot returns
   * rootView only.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView coins;

  /**
   * darkModeSwitch is the SwitchMaterial, so toggle state is read from it.
   */
  @NonNull
  public final SwitchMaterial darkModeSwitch;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView inviteFriends;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout toUserPage;

  /**
   * toVipPage, userProfile and vipIcon are all ImageFilterView, so only the field name tells them
   * apart.
   */
  @NonNull
  public final ImageFilterView toVipPage;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageFilterView userProfile;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageFilterView vipIcon;

  /**
   * Several arguments share a type: TextView five times and ImageFilterView three times. A
   * reordered call compiles but binds views to the wrong fields, so keep the order in step with
   * the field list.
   */
  public HomeMeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutUs,
      @NonNull TextView coins, @NonNull SwitchMaterial darkModeSwitch,
      @NonNull TextView feedback, @NonNull TextView inviteFriends,
      @NonNull TextView message, @NonNull ConstraintLayout toUserPage,
      @NonNull ImageFilterView toVipPage, @NonNull MaterialToolbar toolbar,
      @NonNull ImageFilterView userProfile, @NonNull TextView username,
      @NonNull ImageFilterView vipIcon) {
    // Each assignment copies its parameter of the same name; nothing is null-checked at runtime
    // despite the NonNull annotations.
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.coins = coins;
    this.darkModeSwitch = darkModeSwitch;
    this.feedback = feedback;
    this.inviteFriends = inviteFriends;
    this.message = message;
    this.toUserPage = toUserPage;
    this.toVipPage = toVipPage;
    this.toolbar = toolbar;
    this.userProfile = userProfile;
    this.username = username;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
