/*
 * Supplies ViewPager2 pages for one of two tab sets picked by the constructor: a Fragment host
 * sets tabSet 0 with two pages, and a FragmentActivity host sets tabSet 1 with three.
 * createFragment and getItemCount both switch on tabSet, so any change to a tab set has to be made
 * in both.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.novel.fragment.BookListFragment;
import app.novel.fragment.BookshelfFragment;
import app.novel.fragment.HistoryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter
extends FragmentStateAdapter {
    public final int tabSet;

    @Override
    public final Fragment createFragment(int position) {
        switch (this.tabSet) {
            case 0: {
                // Position 0 is BookshelfFragment, and any other position is HistoryFragment.
                return position == 0 ? new BookshelfFragment() : new HistoryFragment();
            }
            default: {
                // Positions 0 and 1 pass their own index to newInstance, and any other position
                // passes 2.
                return position != 0 ? (position != 1 ? BookListFragment.Companion.newInstance(2) : BookListFragment.Companion.newInstance(1)) : BookListFragment.Companion.newInstance(0);
            }
        }
    }

    public MainPagerAdapter(Fragment fragment) {
        super(fragment);
        this.tabSet = 0;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
        this.tabSet = 1;
        Intrinsics.checkNotNullParameter(activity, "fragmentActivity");
    }

    @Override
    public final int getItemCount() {
        switch (this.tabSet) {
            default: {
                return 3;
            }
            // Case 0 is empty and just leaves the switch, so tabSet 0 reaches the return of 2
            // below.
            case 0: 
        }
        return 2;
    }
}
