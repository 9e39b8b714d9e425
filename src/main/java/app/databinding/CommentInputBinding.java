/*
 * Binds the views of a comment entry bar inside a ConstraintLayout root: the comment
 * TextInputEditText, the sticker and delSticker ImageViews, and the pickSticker and sendComment
 * ImageFilterViews. bind searches a given root for each child id, casts the root, and passes the
 * found views to the constructor, which only stores them. A missing child ends in a
 * NullPointerException naming its resource. getRoot returns the stored root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortabex.novel.R;

public final class CommentInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final ImageView delSticker;

  @NonNull
  public final ImageFilterView pickSticker;

  @NonNull
  public final ImageFilterView sendComment;

  @NonNull
  public final ImageView sticker;

  public CommentInputBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextInputEditText comment, @NonNull final ImageView delSticker,
      @NonNull final ImageFilterView pickSticker, @NonNull final ImageFilterView sendComment,
      @NonNull final ImageView sticker) {
    this.root = rootView;
    this.comment = comment;
    this.delSticker = delSticker;
    this.pickSticker = pickSticker;
    this.sendComment = sendComment;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static CommentInputBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the throw with id
    // still holding the view just searched; for example, a null sticker leaves id at R.id.sticker.
    missingId: {
      id = R.id.comment;
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.delSticker;
      ImageView delSticker = ViewBindings.findChildViewById(rootView, id);
      if (delSticker == null) {
        break missingId;
      }

      id = R.id.pickSticker;
      ImageFilterView pickSticker = ViewBindings.findChildViewById(rootView, id);
      if (pickSticker == null) {
        break missingId;
      }

      id = R.id.sendComment;
      ImageFilterView sendComment = ViewBindings.findChildViewById(rootView, id);
      if (sendComment == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.tilComment;
      TextInputLayout tilComment = ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the passed root is not
      // a ConstraintLayout.
      return new CommentInputBinding((ConstraintLayout) rootView, comment, delSticker, pickSticker,
          sendComment, sticker);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
