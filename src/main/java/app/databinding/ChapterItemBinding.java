/*
 * Holds a chapter row: a LinearLayout root with chapterName and date TextViews. The root is kept
 * in a field named root rather than rootView, and getRoot returns that same object.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChapterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView date;

  public ChapterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chapterName,
      @NonNull TextView date) {
    this.root = rootView;
    this.chapterName = chapterName;
    this.date = date;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
