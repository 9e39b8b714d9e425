/*
 * Holds the settings screen's views: a root ConstraintLayout, a toolbar, two buttons and eight
 * text views, all assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class SettingsBinding implements ViewBinding {
  /**
   * Named root rather than rootView; the constructor's rootView parameter lands here and getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView cleanCache;

  /**
   * currentLanguage and language, like currentSourceLanguage and sourceLanguage, are separate
   * TextViews, so text set on one does not show on the other.
   */
  @NonNull
  public final TextView currentLanguage;

  @NonNull
  public final TextView currentSourceLanguage;

  @NonNull
  public final Button deleteAccount;

  @NonNull
  public final TextView downloadPath;

  @NonNull
  public final TextView language;

  @NonNull
  public final Button logout;

  @NonNull
  public final TextView manageNotification;

  @NonNull
  public final TextView sourceLanguage;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Ten of the eleven view parameters share the TextView or Button type, so arguments must follow
   * this exact order to land in the right fields.
   */
  public SettingsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView changePassword, @NonNull final TextView cleanCache,
      @NonNull final TextView currentLanguage, @NonNull final TextView currentSourceLanguage,
      @NonNull final Button deleteAccount, @NonNull final TextView downloadPath,
      @NonNull final TextView language, @NonNull final Button logout,
      @NonNull final TextView manageNotification, @NonNull final TextView sourceLanguage,
      @NonNull final MaterialToolbar toolbar) {
    this.root = rootView;
    this.changePassword = changePassword;
    this.cleanCache = cleanCache;
    this.currentLanguage = currentLanguage;
    this.currentSourceLanguage = currentSourceLanguage;
    this.deleteAccount = deleteAccount;
    this.downloadPath = downloadPath;
    this.language = language;
    this.logout = logout;
    this.manageNotification = manageNotification;
    this.sourceLanguage = sourceLanguage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
