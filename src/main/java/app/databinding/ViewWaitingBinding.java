/*
 * Binding for a layout with nothing to reach but its root. The constructor stores the
 * ConstraintLayout and getRoot returns it, so showing or hiding the whole view goes through that
 * one reference.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root ConstraintLayout; there are no child view fields to bind.
 */
public final class ViewWaitingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ViewWaitingBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
