/*
 * Holds the comic home page views: a root ConstraintLayout, an ImageFilterView named genre, the
 * comic RecyclerView and a nested SearchBarBinding, all stored by the constructor without lookups.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HomeComicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView genre;

  @NonNull
  public final RecyclerView homeComicList;

  /**
   * A nested binding, not a View; its TextView is reached through searchView.search or
   * searchView.getRoot().
   */
  @NonNull
  public final SearchBarBinding searchView;

  public HomeComicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView genre,
      @NonNull RecyclerView homeComicList, @NonNull SearchBarBinding searchView) {
    this.rootView = rootView;
    this.genre = genre;
    this.homeComicList = homeComicList;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
