/*
 * Binds the user info editing screen. inflate builds the activity_edit_userinfo layout, looks up
 * seven required children by ID in a fixed order, and returns a binding holding them with the root
 * LinearLayout. The first missing view stops the search and raises a NullPointerException carrying
 * its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.novel.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class UserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The RelativeLayout fields itemUserProfile, itemUserid and itemUsername are distinct from the
   * userProfile, userId and username views despite the similar names.
   */
  @NonNull
  public final RelativeLayout itemUserProfile;

  @NonNull
  public final RelativeLayout itemUserid;

  @NonNull
  public final RelativeLayout itemUsername;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ImageFilterView userProfile;

  @NonNull
  public final TextView username;

  public UserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemUserProfile, @NonNull RelativeLayout itemUserid,
      @NonNull RelativeLayout itemUsername, @NonNull MaterialToolbar toolbar,
      @NonNull TextView userId, @NonNull ImageFilterView userProfile,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.itemUserProfile = itemUserProfile;
    this.itemUserid = itemUserid;
    this.itemUsername = itemUsername;
    this.toolbar = toolbar;
    this.userId = userId;
    this.userProfile = userProfile;
    this.username = username;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the detached root, so the LinearLayout's own
    // layout_ attributes are not applied here.
    View root = inflater.inflate(R.layout.activity_edit_userinfo, null, false);
    int id;
    missingId: {
      // Each step assigns id before its lookup, so on a break the exception path reads the ID of
      // the view that was not found.
      id = R.id.itemUserProfile;
      RelativeLayout itemUserProfile = ViewBindings.findChildViewById(root, id);
      if (itemUserProfile == null) {
        break missingId;
      }

      id = R.id.itemUserid;
      RelativeLayout itemUserid = ViewBindings.findChildViewById(root, id);
      if (itemUserid == null) {
        break missingId;
      }

      id = R.id.itemUsername;
      RelativeLayout itemUsername = ViewBindings.findChildViewById(root, id);
      if (itemUsername == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(root, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userProfile;
      ImageFilterView userProfile = ViewBindings.findChildViewById(root, id);
      if (userProfile == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(root, id);
      if (username == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown after all seven lookups succeed.
      return new UserInfoBinding((LinearLayout) root, itemUserProfile, itemUserid, itemUsername,
          toolbar, userId, userProfile, username);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // package:id/userId, which the message appends.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
