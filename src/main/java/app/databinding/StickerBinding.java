/*
 * Pairs a root ImageFilterView with a sticker ImageFilterView, both taken from the constructor
 * without lookup or null check; getRoot returns the root as a View.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

public final class StickerBinding implements ViewBinding {
  @NonNull
  public final ImageFilterView root;

  @NonNull
  public final ImageFilterView sticker;

  public StickerBinding(@NonNull final ImageFilterView rootView,
      @NonNull final ImageFilterView sticker) {
    this.root = rootView;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
