/*
 * Holds two TextView references, root and changeChapter, exactly as passed to the constructor,
 * with no lookup or null check; getRoot returns the root typed as a View.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChangeChapterBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView changeChapter;

  public ChangeChapterBinding(@NonNull final TextView rootView,
      @NonNull final TextView changeChapter) {
    this.root = rootView;
    this.changeChapter = changeChapter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
