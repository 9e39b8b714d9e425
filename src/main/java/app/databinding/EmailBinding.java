/*
 * Holds an email entry screen: a ConstraintLayout root, a TextInputEditText for the address, a
 * send Button and a MaterialToolbar. There is no bind or inflate method, so callers build the
 * binding from views they have already found. getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class EmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final Button send;

  @NonNull
  public final MaterialToolbar toolbar;

  public EmailBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText email,
      @NonNull Button send, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.email = email;
    this.send = send;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
