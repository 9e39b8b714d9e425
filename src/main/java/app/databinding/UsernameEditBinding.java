/*
 * Inflates the username edit layout and binds its editUsername field and tilUsername wrapper;
 * inflate finds each required child in turn and either returns a binding or throws naming the
 * first missing id. getRoot returns the stored root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.novel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class UsernameEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText editUsername;

  @NonNull
  public final TextInputLayout tilUsername;

  public UsernameEditBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextInputEditText editUsername,
      @NonNull final TextInputLayout tilUsername) {
    this.root = rootView;
    this.editUsername = editUsername;
    this.tilUsername = tilUsername;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static UsernameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false leaves the view detached, and the root
    // element's layout_ attributes are dropped because no parent generates LayoutParams for it.
    View root = inflater.inflate(R.layout.view_username_edit, null, false);
    int id;
    // A break out of this block skips the return and reaches the throw with id set to the view
    // just searched.
    missingId: {
      id = R.id.editUsername;
      TextInputEditText editUsername = ViewBindings.findChildViewById(root, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.tilUsername;
      TextInputLayout tilUsername = ViewBindings.findChildViewById(root, id);
      if (tilUsername == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new UsernameEditBinding((ConstraintLayout) root, editUsername, tilUsername);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
