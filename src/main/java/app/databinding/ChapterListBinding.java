/*
 * Bundles the chapter list panel: a root ConstraintLayout, the RecyclerView of chapters, the asc,
 * desc and allChapters text views and two ImageFilterView controls, all assigned once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ChapterListBinding implements ViewBinding {
  /**
   * Named root instead of rootView; the constructor parameter rootView is stored here and getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView allChapters;

  @NonNull
  public final TextView asc;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final ImageFilterView close;

  @NonNull
  public final TextView desc;

  /**
   * close and upDown are both ImageFilterView, and asc, desc and allChapters are all TextView.
   * Parameter order alone decides which view each field gets.
   */
  @NonNull
  public final ImageFilterView upDown;

  public ChapterListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView allChapters, @NonNull final TextView asc,
      @NonNull final RecyclerView chapterList, @NonNull final ImageFilterView close,
      @NonNull final TextView desc, @NonNull final ImageFilterView upDown) {
    this.root = rootView;
    this.allChapters = allChapters;
    this.asc = asc;
    this.chapterList = chapterList;
    this.close = close;
    this.desc = desc;
    this.upDown = upDown;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root field, so a caller that adds this panel to a container gets the whole
    // ConstraintLayout rather than the list alone.
    return root;
  }
}
