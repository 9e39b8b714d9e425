/*
 * Collects a ranking screen under a LinearLayout root: a MaterialToolbar, a ChipGroup with
 * typeComic and typeNovel chips, a TabLayout and a ViewPager2 rankingList. The class only stores
 * references. Any linking of the tabs to the pager, or any reaction to chip checks, happens in
 * callers.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public final class RankingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 rankingList;

  @NonNull
  public final TabLayout rankingTab;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Chip typeComic;

  @NonNull
  public final ChipGroup typeGroup;

  @NonNull
  public final Chip typeNovel;

  /**
   * After the root, arguments follow alphabetical field order. typeComic and typeNovel share the
   * Chip type, so swapping them compiles without error.
   */
  public RankingBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 rankingList,
      @NonNull TabLayout rankingTab, @NonNull MaterialToolbar toolbar, @NonNull Chip typeComic,
      @NonNull ChipGroup typeGroup, @NonNull Chip typeNovel) {
    this.rootView = rootView;
    this.rankingList = rankingList;
    this.rankingTab = rankingTab;
    this.toolbar = toolbar;
    this.typeComic = typeComic;
    this.typeGroup = typeGroup;
    this.typeNovel = typeNovel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
