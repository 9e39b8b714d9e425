/*
 * Gives one ViewPager2 page per sticker group in the list passed to the constructor, which is held
 * by reference and sized on each getItemCount. createFragment builds a StickerFragment for the
 * group at position, sets the shared click listener on it directly and puts the group into its
 * arguments.
 */
package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.novel.fragment.StickerFragment;

import com.dortabex.novel.api.entity.EntityStickerGroup;

import app.sticker.StickerPicker;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StickerGroupPagerAdapter
extends FragmentStateAdapter {
    public final List<EntityStickerGroup> groups;
    public final StickerPicker.OnStickerClickListener onStickerClickListener;

    @Override
    public final int getItemCount() {
        return this.groups.size();
    }

    public StickerGroupPagerAdapter(FragmentActivity fragmentActivity, List<EntityStickerGroup> list, StickerPicker.OnStickerClickListener onStickerClickListener) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.groups = list;
        this.onStickerClickListener = onStickerClickListener;
    }

    @Override
    public final Fragment createFragment(int position) {
        EntityStickerGroup entityStickerGroup = this.groups.get(position);
        Intrinsics.checkNotNullParameter(entityStickerGroup, "arg");
        // The listener is checked here, each time a page is created, so a null one fails when a
        // page is built rather than at construction.
        Intrinsics.checkNotNullParameter(onStickerClickListener, "onStickerClickListener");
        StickerFragment stickerFragment = new StickerFragment();
        stickerFragment.setListener(onStickerClickListener);
        Bundle bundle = new Bundle();
        // putParcelable requires EntityStickerGroup to be Parcelable, and "arg_0" is the key it is
        // stored under.
        bundle.putParcelable("arg_0", entityStickerGroup);
        stickerFragment.setArguments(bundle);
        return stickerFragment;
    }
}
