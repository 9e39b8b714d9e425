/*
 * Typed, final references to the views of one message row, filled only by the constructor in
 * parameter order. getRoot returns the ConstraintLayout given first. No lookup or check happens
 * here, so the caller must pass views taken from the same row.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a reply row. bookCover and userProfile are ImageFilterViews, and originalBookBlock is a
 * nested ConstraintLayout separate from the root.
 */
public final class MessageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView bookCover;

  @NonNull
  public final TextView bookName;

  /**
   * date is a plain TextView, so any date formatting happens in the caller before the text is set.
   */
  @NonNull
  public final TextView date;

  /**
   * message and originalMessage are separate TextViews of the same type; which text goes into each
   * is decided by the caller, not here.
   */
  @NonNull
  public final TextView message;

  /**
   * originalBookBlock and rootView share the type ConstraintLayout, but getRoot returns only
   * rootView.
   */
  @NonNull
  public final ConstraintLayout originalBookBlock;

  @NonNull
  public final TextView originalMessage;

  @NonNull
  public final ImageFilterView userProfile;

  @NonNull
  public final TextView username;

  /**
   * Two ImageFilterView and five TextView parameters share types, so the compiler cannot catch
   * swapped arguments. Keep the call order aligned with the parameter names.
   */
  public MessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView bookCover,
      @NonNull TextView bookName, @NonNull TextView date, @NonNull TextView message,
      @NonNull ConstraintLayout originalBookBlock, @NonNull TextView originalMessage,
      @NonNull ImageFilterView userProfile, @NonNull TextView username) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.date = date;
    this.message = message;
    this.originalBookBlock = originalBookBlock;
    this.originalMessage = originalMessage;
    this.userProfile = userProfile;
    this.username = username;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
