/*
 * Groups the views of a search screen under a ConstraintLayout root: a RecyclerView list, a cancel
 * Button, a clear ImageView and a nested SearchInputBinding. The constructor only stores
 * references, and getRoot exposes the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * searchView is itself a binding, not a View. Its views are reached through it, not through this
 * root.
 */
public final class SearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final SearchInputBinding searchView;

  /**
   * Each argument is stored unchanged with no null check, so the SearchInputBinding must already
   * exist before this object is built.
   */
  public SearchBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView bookList, @NonNull final Button cancel,
      @NonNull final ImageView clearText, @NonNull final SearchInputBinding searchView) {
    this.root = rootView;
    this.bookList = bookList;
    this.cancel = cancel;
    this.clearText = clearText;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
