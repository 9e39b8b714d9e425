package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * moduleTitle and more are both TextViews. Parameter order alone decides which is which.
 */
public final class ModuleHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final TextView more;

  public ModuleHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView moduleTitle, @NonNull final TextView more) {
    this.root = rootView;
    this.moduleTitle = moduleTitle;
    this.more = more;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
