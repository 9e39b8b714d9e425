/*
 * Binds an already inflated sticker picker: bind finds the ViewPager2 and the RecyclerView tab
 * strip under the root by ID and returns a binding of the three, or throws naming the first
 * missing ID.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortabex.novel.R;

public final class StickerPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Despite its name, stickerList is a ViewPager2, while the tab strip stickerTab is the
   * RecyclerView.
   */
  @NonNull
  public final ViewPager2 stickerList;

  @NonNull
  public final RecyclerView stickerTab;

  public StickerPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 stickerList,
      @NonNull RecyclerView stickerTab) {
    this.rootView = rootView;
    this.stickerList = stickerList;
    this.stickerTab = stickerTab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a failed check leaves the ID of the missing view for the
      // message.
      id = R.id.stickerList;
      ViewPager2 stickerList = ViewBindings.findChildViewById(rootView, id);
      if (stickerList == null) {
        break missingId;
      }

      id = R.id.stickerTab;
      RecyclerView stickerTab = ViewBindings.findChildViewById(rootView, id);
      if (stickerTab == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when both children
      // exist.
      return new StickerPickerBinding((ConstraintLayout) rootView, stickerList, stickerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
