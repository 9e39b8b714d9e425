/*
 * Binds a layout whose root is a RecyclerView; the constructor stores the root and stickerList as
 * two separate references, and getRoot returns the root as a View.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class StickerListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView stickerList;

  public StickerListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView stickerList) {
    this.rootView = rootView;
    this.stickerList = stickerList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
