package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the user info screen's views: a toolbar plus rows for the profile image, user id and
 * username.
 */
public final class UserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemUserProfile;

  @NonNull
  public final RelativeLayout itemUserid;

  @NonNull
  public final RelativeLayout itemUsername;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ImageFilterView userProfile;

  @NonNull
  public final TextView username;

  /**
   * Three RelativeLayout arguments and two TextView arguments share a type. A reordered call still
   * compiles but binds the wrong rows.
   */
  public UserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemUserProfile, @NonNull RelativeLayout itemUserid,
      @NonNull RelativeLayout itemUsername, @NonNull MaterialToolbar toolbar,
      @NonNull TextView userId, @NonNull ImageFilterView userProfile,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.itemUserProfile = itemUserProfile;
    this.itemUserid = itemUserid;
    this.itemUsername = itemUsername;
    this.toolbar = toolbar;
    this.userId = userId;
    this.userProfile = userProfile;
    this.username = username;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
