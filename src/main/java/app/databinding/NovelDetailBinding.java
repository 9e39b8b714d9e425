/*
 * Stores the novel detail screen's root ConstraintLayout plus 24 child views and nested bindings
 * in final fields, so callers reach them directly. The constructor copies each argument into the
 * field of the same name and does no lookup or validation. getRoot returns the root.
 */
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
 * Holds every view of the novel detail screen. commentOne and commentTwo are nested
 * CommentItemBinding objects, and loading is a nested ViewWaitingBinding, each wrapping an
 * included layout.
 */
public final class NovelDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookIntro;

  @NonNull
  public final TextView bookIntroTitle;

  @NonNull
  public final TextView bookName;

  /**
   * commentList is a TextView, not a list widget; the RecyclerView on this screen is
   * recommendForYou.
   */
  @NonNull
  public final TextView commentList;

  /**
   * This is a nested binding rather than a View; reach its view through commentOne.getRoot().
   */
  @NonNull
  public final CommentItemBinding commentOne;

  /**
   * This has the same type as commentOne, so swapping the two constructor arguments compiles and
   * silently exchanges the slots.
   */
  @NonNull
  public final CommentItemBinding commentTwo;

  @NonNull
  public final TextView genre;

  @NonNull
  public final ImageButton inviteFriends;

  /**
   * ratingScore and ratingCount are both TextView and sit next to each other in the constructor,
   * so their argument order must match exactly.
   */
  @NonNull
  public final TextView ratingScore;

  @NonNull
  public final TextView ratingCount;

  /**
   * This RatingBar is separate from the two rating text views, and nothing in this class keeps
   * them in sync.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Button readBook;

  @NonNull
  public final RecyclerView recommendForYou;

  @NonNull
  public final Button showChapterList;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView followerCount;

  @NonNull
  public final ImageView toCommentList;

  @NonNull
  public final ViewWaitingBinding loading;

  @NonNull
  public final TextView readCount;

  /**
   * The constructor takes twenty-five parameters, many of type TextView; the compiler cannot catch
   * two same-typed arguments passed in each other's place, so callers must follow this exact
   * order.
   */
  public NovelDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull ImageButton back, @NonNull ImageFilterView background, @NonNull ImageView bookCover,
      @NonNull TextView bookIntro, @NonNull TextView bookIntroTitle,
      @NonNull TextView bookName, @NonNull TextView commentList,
      @NonNull CommentItemBinding commentOne, @NonNull CommentItemBinding commentTwo,
      @NonNull TextView genre, @NonNull ImageButton inviteFriends,
      @NonNull TextView ratingScore, @NonNull TextView ratingCount, @NonNull RatingBar ratingBar,
      @NonNull Button readBook, @NonNull RecyclerView recommendForYou, @NonNull Button showChapterList,
      @NonNull TextView status, @NonNull TextView subscribe, @NonNull TextView followerCount,
      @NonNull ImageView toCommentList, @NonNull ViewWaitingBinding loading,
      @NonNull TextView readCount) {
    this.rootView = rootView;
    this.author = author;
    this.back = back;
    this.background = background;
    this.bookCover = bookCover;
    this.bookIntro = bookIntro;
    this.bookIntroTitle = bookIntroTitle;
    this.bookName = bookName;
    this.commentList = commentList;
    this.commentOne = commentOne;
    this.commentTwo = commentTwo;
    this.genre = genre;
    this.inviteFriends = inviteFriends;
    this.ratingScore = ratingScore;
    this.ratingCount = ratingCount;
    this.ratingBar = ratingBar;
    this.readBook = readBook;
    this.recommendForYou = recommendForYou;
    this.showChapterList = showChapterList;
    this.status = status;
    this.subscribe = subscribe;
    this.followerCount = followerCount;
    this.toCommentList = toCommentList;
    this.loading = loading;
    this.readCount = readCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer ConstraintLayout; the included comment and loading layouts are reached
    // through their own bindings.
    return rootView;
  }
}
