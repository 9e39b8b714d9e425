package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds every view of the novel detail screen. bottomBar and commentList are nested
 * CommentItemBinding objects, and showChapterList is a nested ChapterListBinding, each wrapping an
 * included layout.
 */
public final class NovelDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBar;

  @NonNull
  public final ImageButton author;

  @NonNull
  public final ImageFilterView back;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView bookCover;

  @NonNull
  public final TextView bookIntro;

  @NonNull
  public final TextView bookIntroTitle;

  @NonNull
  public final TextView bookName;

  /**
   * This is a nested binding rather than a View; reach its view through bottomBar.getRoot().
   */
  @NonNull
  public final CommentItemBinding bottomBar;

  @NonNull
  public final CommentItemBinding commentList;

  @NonNull
  public final TextView commentOne;

  @NonNull
  public final ImageButton commentTitle;

  @NonNull
  public final TextView commentTwo;

  @NonNull
  public final TextView genreLabel;

  @NonNull
  public final RatingBar guideline50;

  @NonNull
  public final Button inviteFriends;

  @NonNull
  public final RecyclerView rateNum;

  @NonNull
  public final Button rateStar;

  @NonNull
  public final TextView ratingBar;

  @NonNull
  public final TextView readBook;

  @NonNull
  public final TextView recommendForYou;

  @NonNull
  public final ImageView recommendForYouTitle;

  /**
   * Nested binding with no child fields; only its root is reachable.
   */
  @NonNull
  public final ChapterListBinding showChapterList;

  @NonNull
  public final TextView status;

  /**
   * Parameters follow field order. Many neighbouring arguments share a type, such as runs of
   * TextView, so a reordered call still compiles but stores views in the wrong fields.
   */
  public NovelDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionBar,
      @NonNull ImageButton author, @NonNull ImageFilterView back, @NonNull ImageView background,
      @NonNull TextView bookCover, @NonNull TextView bookIntro,
      @NonNull TextView bookIntroTitle, @NonNull TextView bookName,
      @NonNull CommentItemBinding bottomBar, @NonNull CommentItemBinding commentList,
      @NonNull TextView commentOne, @NonNull ImageButton commentTitle,
      @NonNull TextView commentTwo, @NonNull TextView genreLabel, @NonNull RatingBar guideline50,
      @NonNull Button inviteFriends, @NonNull RecyclerView rateNum, @NonNull Button rateStar,
      @NonNull TextView ratingBar, @NonNull TextView readBook, @NonNull TextView recommendForYou,
      @NonNull ImageView recommendForYouTitle, @NonNull ChapterListBinding showChapterList,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.author = author;
    this.back = back;
    this.background = background;
    this.bookCover = bookCover;
    this.bookIntro = bookIntro;
    this.bookIntroTitle = bookIntroTitle;
    this.bookName = bookName;
    this.bottomBar = bottomBar;
    this.commentList = commentList;
    this.commentOne = commentOne;
    this.commentTitle = commentTitle;
    this.commentTwo = commentTwo;
    this.genreLabel = genreLabel;
    this.guideline50 = guideline50;
    this.inviteFriends = inviteFriends;
    this.rateNum = rateNum;
    this.rateStar = rateStar;
    this.ratingBar = ratingBar;
    this.readBook = readBook;
    this.recommendForYou = recommendForYou;
    this.recommendForYouTitle = recommendForYouTitle;
    this.showChapterList = showChapterList;
    this.status = status;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
