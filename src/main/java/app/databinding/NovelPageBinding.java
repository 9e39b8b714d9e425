/*
 * Holds a ConstraintLayout root and its NovelPage child, whose class comes from the project's
 * view.custom package. Both are supplied to the constructor, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortabex.novel.view.custom.NovelPage;

public final class NovelPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NovelPage novelPage;

  public NovelPageBinding(@NonNull ConstraintLayout rootView, @NonNull NovelPage novelPage) {
    this.rootView = rootView;
    this.novelPage = novelPage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
