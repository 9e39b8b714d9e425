package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the reader settings screen, each set once and final.
 */
public final class ReaderSettingsBinding implements ViewBinding {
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
  public final ImageFilterView colorDark;

  @NonNull
  public final ImageFilterView colorLight;

  @NonNull
  public final ImageFilterView colorNight;

  @NonNull
  public final ImageFilterView colorWhite;

  @NonNull
  public final TextView fontSize;

  @NonNull
  public final ImageFilterView fontSizeAdd;

  @NonNull
  public final ImageFilterView fontSizeSub;

  @NonNull
  public final ImageFilterView guidelineH30;

  /**
   * guidelineH70 is a TextView and guidelineV70 a RecyclerView here. Code that treats same-named
   * fields in ReaderBinding alike will not compile or cast correctly.
   */
  @NonNull
  public final TextView guidelineH70;

  @NonNull
  public final ImageFilterView guidelineV30;

  @NonNull
  public final ImageFilterView guidelineV50;

  @NonNull
  public final RecyclerView guidelineV70;

  @NonNull
  public final ImageView inviteFriends;

  @NonNull
  public final ImageView lineSpace;

  @NonNull
  public final ImageFilterView lineSpaceAdd;

  /**
   * lineSpaceSub is a LinearLayout, while lineSpaceAdd is an ImageFilterView. Handlers written for
   * one may not fit the other.
   */
  @NonNull
  public final LinearLayout lineSpaceSub;

  @NonNull
  public final View novelContent;

  @NonNull
  public final ConstraintLayout readHorizontal;

  /**
   * Fields are assigned strictly by parameter position. Many neighbouring parameters share the
   * type ImageFilterView, such as the four color views and the size and spacing buttons, so
   * swapping two of them still compiles and binds the wrong view.
   */
  public ReaderSettingsBinding(@NonNull final MotionLayout rootView,
      @NonNull final RelativeLayout adHolder, @NonNull final ImageFilterButton back,
      @NonNull final ConstraintLayout bottomBar, @NonNull final ImageFilterView chapterLeft,
      @NonNull final TextView chapterName, @NonNull final ImageFilterView chapterRight,
      @NonNull final ImageFilterView colorDark, @NonNull final ImageFilterView colorLight,
      @NonNull final ImageFilterView colorNight, @NonNull final ImageFilterView colorWhite,
      @NonNull final TextView fontSize, @NonNull final ImageFilterView fontSizeAdd,
      @NonNull final ImageFilterView fontSizeSub, @NonNull final ImageFilterView guidelineH30,
      @NonNull final TextView guidelineH70, @NonNull final ImageFilterView guidelineV30,
      @NonNull final ImageFilterView guidelineV50, @NonNull final RecyclerView guidelineV70,
      @NonNull final ImageView inviteFriends, @NonNull final ImageView lineSpace,
      @NonNull final ImageFilterView lineSpaceAdd, @NonNull final LinearLayout lineSpaceSub,
      @NonNull final View novelContent, @NonNull final ConstraintLayout readHorizontal) {
    this.root = rootView;
    this.adHolder = adHolder;
    this.back = back;
    this.bottomBar = bottomBar;
    this.chapterLeft = chapterLeft;
    this.chapterName = chapterName;
    this.chapterRight = chapterRight;
    this.colorDark = colorDark;
    this.colorLight = colorLight;
    this.colorNight = colorNight;
    this.colorWhite = colorWhite;
    this.fontSize = fontSize;
    this.fontSizeAdd = fontSizeAdd;
    this.fontSizeSub = fontSizeSub;
    this.guidelineH30 = guidelineH30;
    this.guidelineH70 = guidelineH70;
    this.guidelineV30 = guidelineV30;
    this.guidelineV50 = guidelineV50;
    this.guidelineV70 = guidelineV70;
    this.inviteFriends = inviteFriends;
    this.lineSpace = lineSpace;
    this.lineSpaceAdd = lineSpaceAdd;
    this.lineSpaceSub = lineSpaceSub;
    this.novelContent = novelContent;
    this.readHorizontal = readHorizontal;
  }

  /**
   * Returns the MotionLayout given as rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
