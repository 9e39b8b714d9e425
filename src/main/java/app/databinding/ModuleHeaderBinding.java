/*
 * Stores a header's ConstraintLayout root and two TextViews exactly as the constructor receives
 * them, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * titleText and moreButton are both TextViews. Parameter order alone decides which is which.
 */
public final class ModuleHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView moreButton;

  public ModuleHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView titleText, @NonNull final TextView moreButton) {
    this.root = rootView;
    this.titleText = titleText;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
