/*
 * Feeds a ViewPager2 with one GalleryFragment per image URL, giving it the URL in its arguments
 * bundle under "arg_0". The page count is the size of the list passed in, which is kept by
 * reference.
 */
package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.novel.fragment.GalleryFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImagePagerAdapter extends FragmentStateAdapter {

    public final List<String> imageUrls;

    public ImagePagerAdapter(List<String> imageList, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.imageUrls = imageList;
    }

    @Override
    public Fragment createFragment(int position) {
        String imageUrl = imageUrls.get(position);
        // A null URL fails here, before any fragment is built.
        Intrinsics.checkNotNullParameter(imageUrl, "arg");
        Fragment fragment = new GalleryFragment();
        Bundle bundle = new Bundle();
        // FragmentStateAdapter can recreate fragments, and arguments survive that recreation, so
        // the URL is passed through the bundle rather than a field.
        bundle.putString("arg_0", imageUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.imageUrls.size();
    }

}
