/*
 * Wraps a layout whose only view is an ImageFilterView. bind casts the given view and stores it as
 * both the root and aaImg.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

/**
 * The root and aaImg are separate fields of the same type, and nothing here requires them to
 * differ.
 */
public final class ComicImageSplitBinding implements ViewBinding {
  @NonNull
  public final ImageFilterView rootView;

  @NonNull
  public final ImageFilterView aaImg;

  public ComicImageSplitBinding(@NonNull ImageFilterView rootView, @NonNull ImageFilterView aaImg) {
    this.rootView = rootView;
    this.aaImg = aaImg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The layout is the ImageFilterView alone, so the root is also aaImg.
   */
  @NonNull
  public static ComicImageSplitBinding bind(@NonNull View rootView) {
    // No id lookup is done; the cast throws ClassCastException if the view passed in is not an
    // ImageFilterView.
    ImageFilterView aaImg = (ImageFilterView) rootView;
    return new ComicImageSplitBinding(aaImg, aaImg);
  }
}
