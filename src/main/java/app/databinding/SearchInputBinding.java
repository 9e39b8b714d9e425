/*
 * Binds a layout whose root is an EditText; the root and the searchInput field are passed to the
 * constructor separately and stored as given, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchInputBinding implements ViewBinding {
  @NonNull
  public final EditText rootView;

  @NonNull
  public final EditText searchInput;

  public SearchInputBinding(@NonNull EditText rootView, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
