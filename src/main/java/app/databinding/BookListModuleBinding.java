/*
 * Binds a module block made of a ConstraintLayout root, a RecyclerView book list and an included
 * header. The header's own two TextViews are wrapped in a ModuleHeaderBinding. bind first resolves
 * the list and the header container from the root, then resolves the header's moduleTitle and more
 * labels inside that container. Only after every lookup succeeds does it build the nested header
 * binding and then the outer binding. A failure at either level throws with the resource name of
 * the missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.novel.R;

public final class BookListModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bookList;

  /**
   * This nested binding for the included header is built in bind from the viewTitle container,
   * with the same ConstraintLayout cast as the outer root.
   */
  @NonNull
  public final ModuleHeaderBinding viewTitle;

  public BookListModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bookList, @NonNull ModuleHeaderBinding viewTitle) {
    this.rootView = rootView;
    this.bookList = bookList;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListModuleBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.bookList;
      RecyclerView bookList = ViewBindings.findChildViewById(rootView, id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Bind the included header layout; its missing views are named from its own resources.
      int headerId;
      // Header lookups search below viewTitle rather than the whole root. A moduleTitle or more
      // view elsewhere in the module therefore does not satisfy them.
      missingHeaderId: {
        headerId = R.id.moduleTitle;
        TextView moduleTitle = ViewBindings.findChildViewById(viewTitle, headerId);
        if (moduleTitle == null) {
          break missingHeaderId;
        }

        headerId = R.id.more;
        TextView more = ViewBindings.findChildViewById(viewTitle, headerId);
        if (more == null) {
          break missingHeaderId;
        }

        ModuleHeaderBinding binding_viewTitle =
            new ModuleHeaderBinding((ConstraintLayout) viewTitle, moduleTitle, more);

        return new BookListModuleBinding((ConstraintLayout) rootView, bookList, binding_viewTitle);
      }
      String missingHeaderId = viewTitle.getResources().getResourceName(headerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingHeaderId));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
