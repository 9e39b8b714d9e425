/*
 * Wraps a layout holding a single RecyclerView. inflate builds the view_just_list layout, finds
 * the list by ID and returns a binding of the root and the list, or throws naming the missing ID.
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

public final class JustListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  public JustListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static JustListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false leaves the tree detached, so the root's
    // layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.view_just_list, null, false);
    int id;
    missingId: {
      RecyclerView list = ViewBindings.findChildViewById(root, R.id.list);
      if (list == null) {
        // Only this failure path sets id, and only the exception code reads it.
        id = R.id.list;
        break missingId;
      }
      return new JustListBinding((ConstraintLayout) root, list);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
