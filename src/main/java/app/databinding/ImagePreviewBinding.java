/*
 * Keeps the root ImageFilterView and the image view exactly as passed to the constructor, with no
 * lookup or checks; getRoot returns the root typed as a plain View for ViewBinding callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

public final class ImagePreviewBinding implements ViewBinding {
  @NonNull
  public final ImageFilterView root;

  @NonNull
  public final ImageFilterView image;

  public ImagePreviewBinding(@NonNull final ImageFilterView rootView,
      @NonNull final ImageFilterView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
