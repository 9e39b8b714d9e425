/*
 * Pairs a ConstraintLayout root with a ViewPager2 named gallery and a MaterialToolbar. The
 * constructor stores the three views as given, and getRoot returns the root. Any adapter for the
 * pager is attached by code outside this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

public final class GalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 gallery;

  @NonNull
  public final MaterialToolbar toolbar;

  public GalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 gallery,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
