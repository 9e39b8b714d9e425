/*
 * Binds a layout whose root is itself a TextView; the constructor takes that root and a search
 * TextView separately, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView search;

  public SearchBarBinding(@NonNull TextView rootView, @NonNull TextView search) {
    this.rootView = rootView;
    this.search = search;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
