package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The root is a CoordinatorLayout. ogComment, viewComment and viewPickSticker are nested bindings
 * for included layouts, so their views are reached through those objects.
 */
public final class OgCommentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CommentItemBinding ogComment;

  @NonNull
  public final RecyclerView subCommentList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CommentInputBinding viewComment;

  /**
   * Use viewPickSticker.getRoot() to show or hide the sticker picker as one view.
   */
  @NonNull
  public final StickerPickerBinding viewPickSticker;

  public OgCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommentItemBinding ogComment, @NonNull RecyclerView subCommentList,
      @NonNull MaterialToolbar toolbar, @NonNull CommentInputBinding viewComment,
      @NonNull StickerPickerBinding viewPickSticker) {
    this.rootView = rootView;
    this.ogComment = ogComment;
    this.subCommentList = subCommentList;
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
