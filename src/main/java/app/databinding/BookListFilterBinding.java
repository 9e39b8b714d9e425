/*
 * Groups the views of a filter screen under a CoordinatorLayout root: five RecyclerViews
 * (alphabetic, bookList, bookType, genre, status) and a MaterialToolbar. There is no lookup method
 * here, so whoever creates the binding must supply every child already found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class BookListFilterBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView alphabetic;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final RecyclerView bookType;

  @NonNull
  public final RecyclerView genre;

  @NonNull
  public final RecyclerView status;

  @NonNull
  public final MaterialToolbar toolbar;

  public BookListFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView alphabetic, @NonNull RecyclerView bookList,
      @NonNull RecyclerView bookType, @NonNull RecyclerView genre, @NonNull RecyclerView status,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.alphabetic = alphabetic;
    this.bookList = bookList;
    this.bookType = bookType;
    this.genre = genre;
    this.status = status;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
