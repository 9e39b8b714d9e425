/*
 * Mirrors the comic home binding for novels: a root ConstraintLayout, an ImageFilterView named
 * genre, the novel RecyclerView and a nested SearchBarBinding, set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HomeNovelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView genre;

  @NonNull
  public final RecyclerView homeNovelList;

  /**
   * searchView wraps the included search bar as a SearchBarBinding; use its fields or getRoot() to
   * reach the views.
   */
  @NonNull
  public final SearchBarBinding searchView;

  public HomeNovelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView genre,
      @NonNull RecyclerView homeNovelList, @NonNull SearchBarBinding searchView) {
    this.rootView = rootView;
    this.genre = genre;
    this.homeNovelList = homeNovelList;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
