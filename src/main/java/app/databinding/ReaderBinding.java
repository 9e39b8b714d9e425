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

/**
 * Holds the reader screen's views as final fields, each set once in the constructor and never
 * reassigned, so a holder stays tied to one view tree.
 */
public final class ReaderBinding implements ViewBinding {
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
  public final ImageFilterView guidelineH30;

  /**
   * Field names do not reflect the view types: guidelineH70 is an ImageView here but a TextView in
   * ReaderSettingsBinding. Check the declared type before casting or reusing code between the two.
   */
  @NonNull
  public final ImageView guidelineH70;

  @NonNull
  public final ImageView guidelineV30;

  @NonNull
  public final ImageView guidelineV50;

  @NonNull
  public final ImageFilterView guidelineV70;

  @NonNull
  public final ConstraintLayout inviteFriends;

  @NonNull
  public final View readHorizontal;

  @NonNull
  public final ConstraintLayout readHorizontalReverse;

  public ReaderBinding(@NonNull final MotionLayout rootView, @NonNull final RelativeLayout adHolder,
      @NonNull final ImageFilterButton back, @NonNull final ConstraintLayout bottomBar,
      @NonNull final ImageFilterView chapterLeft, @NonNull final TextView chapterName,
      @NonNull final ImageFilterView chapterRight, @NonNull final ZoomRecyclerView comicImage,
      @NonNull final ImageFilterView guidelineH30, @NonNull final ImageView guidelineH70,
      @NonNull final ImageView guidelineV30, @NonNull final ImageView guidelineV50,
      @NonNull final ImageFilterView guidelineV70,
      @NonNull final ConstraintLayout inviteFriends, @NonNull final View readHorizontal,
      @NonNull final ConstraintLayout readHorizontalReverse) {
    this.root = rootView;
    this.adHolder = adHolder;
    this.back = back;
    this.bottomBar = bottomBar;
    this.chapterLeft = chapterLeft;
    this.chapterName = chapterName;
    this.chapterRight = chapterRight;
    this.comicImage = comicImage;
    this.guidelineH30 = guidelineH30;
    this.guidelineH70 = guidelineH70;
    this.guidelineV30 = guidelineV30;
    this.guidelineV50 = guidelineV50;
    this.guidelineV70 = guidelineV70;
    this.inviteFriends = inviteFriends;
    this.readHorizontal = readHorizontal;
    this.readHorizontalReverse = readHorizontalReverse;
  }

  /**
   * Returns the MotionLayout given as rootView, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
