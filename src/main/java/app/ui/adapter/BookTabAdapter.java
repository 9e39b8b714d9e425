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
public final class BookTabAdapter extends FragmentStateAdapter {

    public final String firstArg;
    public final String secondArg;

    public BookTabAdapter(String firstArg, String str, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.firstArg = firstArg;
        this.secondArg = str;
    }

    /**
     * A fragment can be recreated here after it was destroyed, so all it needs travels in its
     * argument bundle.
     */
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        String str = this.secondArg;
        if (position == 0) {
            UserSubscribeFragment.Companion userSubscribeCompanion = UserSubscribeFragment.Companion;
            String str2 = this.firstArg;
            Intrinsics.checkNotNullParameter(str2, "arg");
            Intrinsics.checkNotNullParameter(str, "arg1");
            fragment = new UserSubscribeFragment();
            Bundle bundle = new Bundle();
            // Both pages get the same two values. These keys must stay in step with what each
            // fragment reads back.
            bundle.putString("arg_0", str2);
            bundle.putString("arg_1", str);
            fragment.setArguments(bundle);
        } else {
            CommentFragment.Companion commentCompanion = CommentFragment.Companion;
            String str3 = this.firstArg;
            Intrinsics.checkNotNullParameter(str3, "arg");
            Intrinsics.checkNotNullParameter(str, "arg1");
            fragment = new CommentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("arg_0", str3);
            bundle.putString("arg_1", str);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

}
