/*
 * Holds a confirmation layout with a RecyclerView of items and cancel and delete buttons under a
 * ConstraintLayout root, all set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConfirmDeleteListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button delete;

  @NonNull
  public final RecyclerView list;

  /**
   * cancel and delete are both Button, so only argument order decides which field gets which
   * button.
   */
  public ConfirmDeleteListBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull Button delete, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
