/*
 * Holds a root ImageFilterView and a stickerCover ImageFilterView as given to the constructor,
 * with no view lookup or null check; getRoot returns the root typed as a plain View.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

public final class StickerCoverBinding implements ViewBinding {
  @NonNull
  public final ImageFilterView root;

  @NonNull
  public final ImageFilterView stickerCover;

  public StickerCoverBinding(@NonNull final ImageFilterView rootView,
      @NonNull final ImageFilterView stickerCover) {
    this.root = rootView;
    this.stickerCover = stickerCover;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
