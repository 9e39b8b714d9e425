/*
 * Holds a ConstraintLayout root with a showRewardAd Button and a MaterialToolbar. The views are
 * passed to the constructor already found, and getRoot returns the root. Whatever the button
 * triggers is set up outside this class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class RewardAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button showRewardAd;

  @NonNull
  public final MaterialToolbar toolbar;

  public RewardAdBinding(@NonNull ConstraintLayout rootView, @NonNull Button showRewardAd,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.showRewardAd = showRewardAd;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
