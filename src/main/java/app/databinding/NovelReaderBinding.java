/*
 * Holds final references to every control of the reader screen. These cover the top and bottom
 * bars, chapter navigation, four colour swatches, the font size and line spacing steppers, two
 * reading-direction icons, the content RecyclerView and an ad holder. Only the constructor fills
 * them, one argument per field in order, and getRoot returns the MotionLayout stored in root.
 * Nothing here inflates, finds or checks views, so the caller must pass views from the same
 * layout.
 */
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
 * Holds the views of the novel reader screen, each set once and final.
 */
public final class NovelReaderBinding implements ViewBinding {
  /**
   * The field is named root while the constructor parameter is rootView; both hold the same
   * MotionLayout.
   */
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final RelativeLayout adHolder;

  /**
   * back is the only ImageFilterButton; the other icons are ImageFilterView or ImageView, so code
   * typed for one of these does not accept the others.
   */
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

  /**
   * fontSize is a TextView; the controls that change it are the separate fontSizeAdd and
   * fontSizeSub views, and lineSpace is laid out the same way.
   */
  @NonNull
  public final TextView fontSize;

  @NonNull
  public final ImageFilterView fontSizeAdd;

  @NonNull
  public final ImageFilterView fontSizeSub;

  @NonNull
  public final ImageFilterView inviteFriends;

  @NonNull
  public final TextView lineSpace;

  @NonNull
  public final ImageFilterView lineSpaceAdd;

  @NonNull
  public final ImageFilterView lineSpaceSub;

  /**
   * novelContent is a RecyclerView, so the text reaches the screen through an adapter set by the
   * caller, not through setText.
   */
  @NonNull
  public final RecyclerView novelContent;

  /**
   * readHorizontal and readVertical are plain ImageViews, unlike the ImageFilterView icons
   * elsewhere in this class.
   */
  @NonNull
  public final ImageView readHorizontal;

  @NonNull
  public final ImageView readVertical;

  @NonNull
  public final ImageFilterView settings;

  /**
   * settingsBar is a LinearLayout, while settings is an ImageFilterView. Handlers written for
   * one may not fit the other.
   */
  @NonNull
  public final LinearLayout settingsBar;

  /**
   * toggleToolbar is typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View toggleToolbar;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Fields are assigned strictly by parameter position. Many neighbouring parameters share the
   * type ImageFilterView, such as the four color views and the size and spacing buttons, so
   * swapping two of them still compiles and binds the wrong view.
   */
  public NovelReaderBinding(@NonNull final MotionLayout rootView,
      @NonNull final RelativeLayout adHolder, @NonNull final ImageFilterButton back,
      @NonNull final ConstraintLayout bottomBar, @NonNull final ImageFilterView chapterLeft,
      @NonNull final TextView chapterName, @NonNull final ImageFilterView chapterRight,
      @NonNull final ImageFilterView colorDark, @NonNull final ImageFilterView colorLight,
      @NonNull final ImageFilterView colorNight, @NonNull final ImageFilterView colorWhite,
      @NonNull final TextView fontSize, @NonNull final ImageFilterView fontSizeAdd,
      @NonNull final ImageFilterView fontSizeSub, @NonNull final ImageFilterView inviteFriends,
      @NonNull final TextView lineSpace, @NonNull final ImageFilterView lineSpaceAdd,
      @NonNull final ImageFilterView lineSpaceSub, @NonNull final RecyclerView novelContent,
      @NonNull final ImageView readHorizontal, @NonNull final ImageView readVertical,
      @NonNull final ImageFilterView settings, @NonNull final LinearLayout settingsBar,
      @NonNull final View toggleToolbar, @NonNull final ConstraintLayout topBar) {
    // The rootView parameter is stored into root, which is the field getRoot returns.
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
    this.inviteFriends = inviteFriends;
    this.lineSpace = lineSpace;
    this.lineSpaceAdd = lineSpaceAdd;
    this.lineSpaceSub = lineSpaceSub;
    this.novelContent = novelContent;
    this.readHorizontal = readHorizontal;
    this.readVertical = readVertical;
    this.settings = settings;
    this.settingsBar = settingsBar;
    this.toggleToolbar = toggleToolbar;
    this.topBar = topBar;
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
