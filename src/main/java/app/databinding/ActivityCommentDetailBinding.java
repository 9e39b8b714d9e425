/*
 * Holds typed references to the views of the activity_comment_detail layout, built in one pass by
 * inflate. inflate inflates the layout without a parent and looks up each required child by id in
 * field order. It wraps each included layout in its own binding class through bind, then hands
 * everything to the constructor. If any id is absent, it stops with a NullPointerException naming
 * that id's resource name. The constructor only stores references, so a caller who builds it
 * directly must supply views from one tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.novel.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The root is a CoordinatorLayout. ogComment, viewComment and viewPickSticker are nested bindings
 * for included layouts, so their views are reached through those objects.
 */
public final class ActivityCommentDetailBinding implements ViewBinding {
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

  public ActivityCommentDetailBinding(@NonNull CoordinatorLayout rootView,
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

  /**
   * ogComment, viewComment and viewPickSticker are included layouts, each bound by its own class.
   */
  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached, so the caller
    // must place getRoot() into its own hierarchy.
    View root = inflater.inflate(R.layout.activity_comment_detail, null, false);
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Every failed lookup breaks out of this labelled block, and only a run where all lookups
    // succeed reaches the return inside it.
    missingId: {
      id = R.id.ogComment;
      View ogComment = ViewBindings.findChildViewById(root, id);
      if (ogComment == null) {
        break missingId;
      }
      // bind runs only after the null check above, so it never receives null here; the same holds
      // for the other two included layouts.
      CommentItemBinding binding_ogComment = CommentItemBinding.bind(ogComment);

      id = R.id.subCommentList;
      RecyclerView subCommentList = ViewBindings.findChildViewById(root, id);
      if (subCommentList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewComment;
      View viewComment = ViewBindings.findChildViewById(root, id);
      if (viewComment == null) {
        break missingId;
      }
      CommentInputBinding binding_viewComment = CommentInputBinding.bind(viewComment);

      id = R.id.viewPickSticker;
      View viewPickSticker = ViewBindings.findChildViewById(root, id);
      if (viewPickSticker == null) {
        break missingId;
      }
      StickerPickerBinding binding_viewPickSticker = StickerPickerBinding.bind(viewPickSticker);

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here, not the missing-id error.
      return new ActivityCommentDetailBinding((CoordinatorLayout) root, binding_ogComment, subCommentList,
          toolbar, binding_viewComment, binding_viewPickSticker);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message,
    // for example one ending in id/toolbar when the toolbar lookup fails.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
