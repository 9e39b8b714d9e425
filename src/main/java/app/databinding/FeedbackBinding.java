package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the feedback screen's views. Every field is final, so the binding stays tied to the views
 * passed at construction.
 */
public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText feedback;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final MaterialToolbar tilFeedback;

  /**
   * Stores the given views as they are; nothing here checks them for null despite the annotations.
   */
  public FeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText feedback, @NonNull RecyclerView imageList,
      @NonNull MaterialToolbar tilFeedback) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.imageList = imageList;
    this.tilFeedback = tilFeedback;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
