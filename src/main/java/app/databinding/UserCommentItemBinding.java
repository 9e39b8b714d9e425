/*
 * Gives typed, final access to one comment row's views. The row has a book cover, name and
 * backdrop, the comment text, date, image, like and count labels, a "more" icon and a star rating.
 * The constructor is the only writer and maps each argument to the field in the same position.
 * getRoot returns the ConstraintLayout stored in root.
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

/**
 * Holds one comment row's views. Each field is final and stays bound to one row's view tree.
 */
public final class UserCommentItemBinding implements ViewBinding {
  /**
   * The field is named root while the constructor's parameter is rootView; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageFilterView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView comment;

  /**
   * commentBookBg is typed only as View, so only calls such as background or visibility changes
   * are available without a cast.
   */
  @NonNull
  public final View commentBookBg;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final ImageView commentImg;

  /**
   * commentLike and commentNum are TextViews, so any counts shown in them are written as text by
   * the caller.
   */
  @NonNull
  public final TextView commentLike;

  @NonNull
  public final ImageView commentMore;

  @NonNull
  public final TextView commentNum;

  /**
   * commentRateStar is a RatingBar, so its value comes through RatingBar's rating API, not
   * setText.
   */
  @NonNull
  public final RatingBar commentRateStar;

  /**
   * Nine of the ten child parameters are TextView or ImageView, often next to each other. A
   * swapped argument compiles and shows text or images in the wrong place.
   */
  public UserCommentItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageFilterView bookCover, @NonNull final TextView bookName,
      @NonNull final TextView comment, @NonNull final View commentBookBg,
      @NonNull final TextView commentDate, @NonNull final ImageView commentImg,
      @NonNull final TextView commentLike, @NonNull final ImageView commentMore,
      @NonNull final TextView commentNum, @NonNull final RatingBar commentRateStar) {
    // Each field takes the argument in the same position, with no runtime null check despite the
    // NonNull annotations.
    this.root = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.comment = comment;
    this.commentBookBg = commentBookBg;
    this.commentDate = commentDate;
    this.commentImg = commentImg;
    this.commentLike = commentLike;
    this.commentMore = commentMore;
    this.commentNum = commentNum;
    this.commentRateStar = commentRateStar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
