/*
 * Collects the user center screen's views under a ConstraintLayout root: a toolbar,
 * backgroundImage and vipIcon ImageFilterViews, a userProfile image, username text, an
 * editUserInfo ImageButton, and a TabLayout with a ViewPager2. The constructor stores each
 * reference unchanged, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class UserCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageFilterView backgroundImage;

  @NonNull
  public final ImageButton editUserInfo;

  /**
   * The TabLayout and viewPager are only stored side by side; nothing here links them, so tab
   * selection and page changes are not kept in step by this class.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView userProfile;

  @NonNull
  public final TextView username;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageFilterView vipIcon;

  /**
   * Eight views follow the root in a fixed order; backgroundImage and vipIcon share a type, so
   * swapping them still compiles.
   */
  public UserCenterBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageFilterView backgroundImage, @NonNull final ImageButton editUserInfo,
      @NonNull final TabLayout tabLayout, @NonNull final MaterialToolbar toolbar,
      @NonNull final ImageView userProfile, @NonNull final TextView username,
      @NonNull final ViewPager2 viewPager, @NonNull final ImageFilterView vipIcon) {
    this.root = rootView;
    this.backgroundImage = backgroundImage;
    this.editUserInfo = editUserInfo;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.userProfile = userProfile;
    this.username = username;
    this.viewPager = viewPager;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
