/*
 * Collects the views of a comic reader screen whose root is a MotionLayout. Its children include a
 * ZoomRecyclerView for the pages, top, bottom and settings bars, chapter controls, the
 * readHorizontal, readHorizontalReverse and readVertical images, an adHolder and a toggleToolbar
 * view. The constructor only stores the root and the fifteen child views; no lookup happens here,
 * so the caller must find each view beforehand. The root field keeps the MotionLayout type for
 * callers that need its methods, while getRoot returns it typed as View.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortabex.novel.view.custom.ZoomRecyclerView;

public final class ComicReaderBinding implements ViewBinding {
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final RelativeLayout adHolder;

  @NonNull
  public final ImageFilterButton back;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageFilterView chapterLeft;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final ImageFilterView chapterRight;

  @NonNull
  public final ZoomRecyclerView comicImage;

  @NonNull
  public final ImageFilterView inviteFriends;

  @NonNull
  public final ImageView readHorizontal;

  @NonNull
  public final ImageView readHorizontalReverse;

  @NonNull
  public final ImageView readVertical;

  @NonNull
  public final ImageFilterView settings;

  @NonNull
  public final ConstraintLayout settingsBar;

  /**
   * Typed as plain View, so a view of any class at this position fits. Callers that need a subtype
   * must cast.
   */
  @NonNull
  public final View toggleToolbar;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * After the root, parameters follow the alphabetical order of the field names. Several arguments
   * share a type (ImageFilterView, ConstraintLayout, ImageView), so swapped positions still
   * compile and silently bind the wrong view.
   */
  public ComicReaderBinding(@NonNull final MotionLayout rootView, @NonNull final RelativeLayout adHolder,
      @NonNull final ImageFilterButton back, @NonNull final ConstraintLayout bottomBar,
      @NonNull final ImageFilterView chapterLeft, @NonNull final TextView chapterName,
      @NonNull final ImageFilterView chapterRight, @NonNull final ZoomRecyclerView comicImage,
      @NonNull final ImageFilterView inviteFriends, @NonNull final ImageView readHorizontal,
      @NonNull final ImageView readHorizontalReverse, @NonNull final ImageView readVertical,
      @NonNull final ImageFilterView settings,
      @NonNull final ConstraintLayout settingsBar, @NonNull final View toggleToolbar,
      @NonNull final ConstraintLayout topBar) {
    this.root = rootView;
    this.adHolder = adHolder;
    this.back = back;
    this.bottomBar = bottomBar;
    this.chapterLeft = chapterLeft;
    this.chapterName = chapterName;
    this.chapterRight = chapterRight;
    this.comicImage = comicImage;
    this.inviteFriends = inviteFriends;
    this.readHorizontal = readHorizontal;
    this.readHorizontalReverse = readHorizontalReverse;
    this.readVertical = readVertical;
    this.settings = settings;
    this.settingsBar = settingsBar;
    this.toggleToolbar = toggleToolbar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
