/*
 * Immutable holder for a ConstraintLayout root and two of its children. There is no inflate or
 * bind here, so whoever constructs it supplies all three views, including the root that getRoot
 * returns.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a RecyclerView named comicImageList and a RelativeLayout named loadingPlaceHolder, both
 * under one ConstraintLayout root.
 */
public final class ComicPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView comicImageList;

  @NonNull
  public final RelativeLayout loadingPlaceHolder;

  /**
   * Arguments are stored as given, with no check that the two children actually sit inside
   * rootView.
   */
  public ComicPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView comicImageList, @NonNull RelativeLayout loadingPlaceHolder) {
    this.rootView = rootView;
    this.comicImageList = comicImageList;
    this.loadingPlaceHolder = loadingPlaceHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
