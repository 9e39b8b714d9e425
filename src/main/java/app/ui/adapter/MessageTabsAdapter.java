/*
 * Provides three ViewPager2 pages, each a MessageFragment given a comma-separated list of type
 * strings: "3,4,5,6" at position 0, "2,7,8" at 1 and "1" at any other position. These are the same
 * strings MessagePagingAdapter splits to choose a row layout.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.novel.fragment.MessageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MessageTabsAdapter
extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        return 3;
    }

    public MessageTabsAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            default: {
                return MessageFragment.Companion.newInstance("1");
            }
            case 1: {
                return MessageFragment.Companion.newInstance("2,7,8");
            }
            // Case 0 is empty and leaves the switch for the return below.
            case 0: 
        }
        return MessageFragment.Companion.newInstance("3,4,5,6");
    }
}
