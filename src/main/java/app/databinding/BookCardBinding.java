/*
 * Binds a book card layout that is already inflated. bind looks up each required child of the root
 * by ID and fails on the first missing one. Otherwise it builds an instance holding the root
 * ConstraintLayout plus the cover, name, content, genre label and count views. The guidelines and
 * icon images must exist but are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.novel.R;

public final class BookCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView content1;

  @NonNull
  public final LinearLayout genreLabels;

  @NonNull
  public final TextView subscribeNum;

  @NonNull
  public final TextView viewsNum;

  public BookCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookCover,
      @NonNull TextView bookName, @NonNull TextView content1,
      @NonNull LinearLayout genreLabels, @NonNull TextView subscribeNum,
      @NonNull TextView viewsNum) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.content1 = content1;
    this.genreLabels = genreLabels;
    this.subscribeNum = subscribeNum;
    this.viewsNum = viewsNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCardBinding bind(@NonNull View rootView) {
    // id is assigned just before each lookup, so when a check breaks out, the code after the block
    // reports exactly the view that was missing.
    int id;
    // This labeled block acts as a jump target: any missing view breaks out to the exception path,
    // while full success returns from inside the block.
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

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.genreLabels;
      LinearLayout genreLabels = ViewBindings.findChildViewById(rootView, id);
      if (genreLabels == null) {
        break missingId;
      }

      // Both guidelines are checked only to require that they exist in the layout; neither is
      // passed to the constructor.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // Like the guidelines, subscribeImg and viewsImg must be present but are dropped after the
      // check.
      id = R.id.subscribeImg;
      ImageView subscribeImg = ViewBindings.findChildViewById(rootView, id);
      if (subscribeImg == null) {
        break missingId;
      }

      id = R.id.subscribeNum;
      TextView subscribeNum = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNum == null) {
        break missingId;
      }

      id = R.id.viewsImg;
      ImageView viewsImg = ViewBindings.findChildViewById(rootView, id);
      if (viewsImg == null) {
        break missingId;
      }

      id = R.id.viewsNum;
      TextView viewsNum = ViewBindings.findChildViewById(rootView, id);
      if (viewsNum == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; any other type throws
      // ClassCastException here even if every child was found.
      return new BookCardBinding((ConstraintLayout) rootView, bookCover, bookName, content1,
          genreLabels, subscribeNum, viewsNum);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
