/*
 * Builds the two pages of one user's profile pager, which ViewPager2 asks for by position. The
 * constructor only stores the user id and book type. createFragment makes a new fragment for each
 * request and gives it both values through its arguments. Because the values travel in arguments
 * and not as fields, a page that is destroyed and rebuilt still gets them.
 */
package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.novel.fragment.CommentFragment;
import app.novel.fragment.UserSubscribeFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two fixed pages: position 0 is the subscription page and position 1 is the comments page.
 * getItemCount keeps positions to 0 and 1.
 */
public final class UserTabAdapter extends FragmentStateAdapter {

    public final String userId;
    public final String bookType;

    /**
     * Both strings may be null here; a null only fails later, when createFragment checks it.
     */
    public UserTabAdapter(String userId, String bookType, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.userId = userId;
        this.bookType = bookType;
    }

    /**
     * A fragment can be recreated here after it was destroyed, so all it needs travels in its
     * argument bundle.
     */
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // Every position other than 0 falls into the comments branch.
        if (position == 0) {
            // A null userId or bookType throws here, when the page is first built, not when the
            // adapter is made.
            Intrinsics.checkNotNullParameter(userId, "arg");
            Intrinsics.checkNotNullParameter(bookType, "arg1");
            fragment = new UserSubscribeFragment();
            Bundle bundle = new Bundle();
            // Both pages get the same two values. These keys must stay in step with what each
            // fragment reads back.
            bundle.putString("arg_0", userId);
            bundle.putString("arg_1", bookType);
            fragment.setArguments(bundle);
        } else {
            Intrinsics.checkNotNullParameter(userId, "arg");
            Intrinsics.checkNotNullParameter(bookType, "arg1");
            fragment = new CommentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("arg_0", userId);
            bundle.putString("arg_1", bookType);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // This is fixed, so createFragment is only asked for positions 0 and 1.
        return 2;
    }

}
