/*
 * Holds direct references to the views of a book item: a ConstraintLayout root with a cover
 * ImageView, a name TextView and an ImageFilterView for the checked mark. Callers pass an already
 * inflated row to bind. bind looks up each child by id in a fixed order and either returns a
 * binding or throws a NullPointerException naming the first id it could not find. getRoot hands
 * the root back to whatever holds the row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.novel.R;

public final class BookItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final ImageFilterView isChecked;

  public BookItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookCover,
      @NonNull TextView bookName, @NonNull ImageFilterView isChecked) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.isChecked = isChecked;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order cover, name, checked. If both bookCover and bookName are absent, only
   * bookCover is reported, because the first break ends the block. findChildViewById searches
   * below rootView, not rootView itself. The final cast requires a ConstraintLayout root; any
   * other root class throws ClassCastException.
   */
  @NonNull
  public static BookItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.bookCover;
      ImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.bookName;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.isChecked;
      ImageFilterView isChecked = ViewBindings.findChildViewById(rootView, id);
      if (isChecked == null) {
        break missingId;
      }

      return new BookItemBinding((ConstraintLayout) rootView, bookCover, bookName, isChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
