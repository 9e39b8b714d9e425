/*
 * Binds a comment row under a ConstraintLayout root. The row holds the comment text, date, image,
 * like and count labels, a RatingBar, a more button, reply background, count and first-reply
 * views, and userProfile, username and vipIcon. bind fetches all thirteen children by id from an
 * inflated row and stops at the first one it cannot find, throwing with that id's resource name.
 * When every lookup succeeds, it casts the root and passes the views to the constructor in field
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.novel.R;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentLike;

  @NonNull
  public final ImageView commentMore;

  @NonNull
  public final TextView commentNum;

  /**
   * Typed as RatingBar, so callers set a numeric rating on it rather than text.
   */
  @NonNull
  public final RatingBar commentRateStar;

  /**
   * Declared as plain View. bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View commentReplyBg;

  @NonNull
  public final TextView commentReplyNum;

  @NonNull
  public final TextView commentReplyOne;

  @NonNull
  public final ImageView userProfile;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageFilterView vipIcon;

  /**
   * The thirteen children follow the root in alphabetical field order. Many parameters share the
   * TextView or ImageView type, so a swapped argument compiles and binds the wrong view.
   */
  public CommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView comment,
      @NonNull TextView commentDate, @NonNull ImageView commentImg, @NonNull TextView commentLike,
      @NonNull ImageView commentMore, @NonNull TextView commentNum,
      @NonNull RatingBar commentRateStar, @NonNull View commentReplyBg,
      @NonNull TextView commentReplyNum, @NonNull TextView commentReplyOne,
      @NonNull ImageView userProfile, @NonNull TextView username,
      @NonNull ImageFilterView vipIcon) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentDate = commentDate;
    this.commentImg = commentImg;
    this.commentLike = commentLike;
    this.commentMore = commentMore;
    this.commentNum = commentNum;
    this.commentRateStar = commentRateStar;
    this.commentReplyBg = commentReplyBg;
    this.commentReplyNum = commentReplyNum;
    this.commentReplyOne = commentReplyOne;
    this.userProfile = userProfile;
    this.username = username;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Expects a view inflated from the comment row layout. findChildViewById searches below rootView
   * and returns null when rootView is not a ViewGroup, so passing a leaf view fails at the first
   * id, comment. Example: a row lacking commentRateStar passes the first six checks, then sets id
   * to R.id.commentRateStar and breaks. The message then ends with that id's full resource name,
   * in the package:id/commentRateStar form.
   */
  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentDate;
      TextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.commentImg;
      ImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.commentLike;
      TextView commentLike = ViewBindings.findChildViewById(rootView, id);
      if (commentLike == null) {
        break missingId;
      }

      id = R.id.commentMore;
      ImageView commentMore = ViewBindings.findChildViewById(rootView, id);
      if (commentMore == null) {
        break missingId;
      }

      id = R.id.commentNum;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.commentRateStar;
      // The generic lookup is cast to RatingBar by this assignment. A view of another class at
      // this id therefore throws ClassCastException here, not the missing-view exception.
      RatingBar commentRateStar = ViewBindings.findChildViewById(rootView, id);
      if (commentRateStar == null) {
        break missingId;
      }

      id = R.id.commentReplyBg;
      View commentReplyBg = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyBg == null) {
        break missingId;
      }

      id = R.id.commentReplyNum;
      TextView commentReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyNum == null) {
        break missingId;
      }

      id = R.id.commentReplyOne;
      TextView commentReplyOne = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyOne == null) {
        break missingId;
      }

      id = R.id.userProfile;
      ImageView userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageFilterView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // even when all thirteen children were found.
      return new CommentItemBinding((ConstraintLayout) rootView, comment, commentDate, commentImg,
          commentLike, commentMore, commentNum, commentRateStar, commentReplyBg, commentReplyNum,
          commentReplyOne, userProfile, username, vipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
