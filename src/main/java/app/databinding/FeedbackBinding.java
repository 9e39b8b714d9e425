/*
 * Creates and binds the feedback screen. inflate expands the activity_feedback layout, then finds
 * the feedback text field, the image list and the toolbar under it. It returns a binding holding
 * those views and the root. A missing child ends in a NullPointerException naming the first absent
 * id; otherwise getRoot gives the inflated root for the caller to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.novel.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText feedback;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final MaterialToolbar toolbar;

  public FeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText feedback, @NonNull RecyclerView imageList,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.imageList = imageList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated view is not attached anywhere and the layout parameters on
    // its XML root element are not applied. The caller therefore has to place getRoot into a
    // window or container itself.
    View root = inflater.inflate(R.layout.activity_feedback, null, false);
    int id;
    missingId: {
      id = R.id.feedback;
      TextInputEditText feedback = ViewBindings.findChildViewById(root, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(root, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast assumes the root element of activity_feedback is a ConstraintLayout; any other
      // root class throws ClassCastException.
      return new FeedbackBinding((ConstraintLayout) root, feedback, imageList, toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
