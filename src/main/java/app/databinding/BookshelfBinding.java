/*
 * Holds the bookshelf screen's root ConstraintLayout with its ViewPager2 and TabLayout, stored as
 * given by the constructor; getRoot returns that root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class BookshelfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 bookshelfPager;

  @NonNull
  public final TabLayout bookshelfTab;

  public BookshelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bookshelfPager, @NonNull TabLayout bookshelfTab) {
    this.rootView = rootView;
    this.bookshelfPager = bookshelfPager;
    this.bookshelfTab = bookshelfTab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout passed as rootView, not the pager or the tab row.
    return rootView;
  }
}
