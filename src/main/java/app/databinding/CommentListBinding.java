/*
 * Groups the comment list screen under a CoordinatorLayout root: a toolbar, a RatingBar, the
 * comment RecyclerView, and two nested bindings for the comment input and the sticker picker. The
 * constructor only stores these references.
 */
package app.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class CommentListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * viewComment and viewPickSticker are whole binding objects for included layouts; their views
   * are reached through their own fields or getRoot().
   */
  @NonNull
  public final CommentInputBinding viewComment;

  @NonNull
  public final StickerPickerBinding viewPickSticker;

  public CommentListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView commentList, @NonNull RatingBar ratingBar,
      @NonNull MaterialToolbar toolbar, @NonNull CommentInputBinding viewComment,
      @NonNull StickerPickerBinding viewPickSticker) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.ratingBar = ratingBar;
    this.toolbar = toolbar;
    this.viewComment = viewComment;
    this.viewPickSticker = viewPickSticker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
