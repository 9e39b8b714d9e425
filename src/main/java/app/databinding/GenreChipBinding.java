/*
 * Wraps a Chip layout in which rootView and genreLabel are both Chips and may be the same object.
 * The constructor stores both references as passed and checks nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class GenreChipBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  @NonNull
  public final Chip genreLabel;

  public GenreChipBinding(@NonNull Chip rootView, @NonNull Chip genreLabel) {
    this.rootView = rootView;
    this.genreLabel = genreLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
