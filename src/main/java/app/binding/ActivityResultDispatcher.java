/*
 * Reloads data on one of five screens when a launched activity returns, choosing the screen by the
 * mode fixed at construction. The target is cast to the class that mode expects, so a mismatched
 * target and mode throw ClassCastException only when a result arrives. Each branch only starts a
 * reload: it fetches comments again, refreshes a paging adapter, calls setListeners or reloads
 * user state.
 */
package app.binding;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.novel.fragment.CommentFragment;
import com.dortabex.novel.view.activity.ActivityBookInfo;
import com.dortabex.novel.view.activity.ActivityCommentList;
import com.dortabex.novel.view.activity.ActivityUser;
import com.dortabex.novel.view.fragment.FragmentHomeMe;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultDispatcher implements ActivityResultCallback<ActivityResult> {

    public final Object target;
    /**
     * Selects the branch: 0 is book info, 1 is comment list, 2 is user, 3 is the home-me fragment,
     * and any other value, negatives included, is the comment fragment.
     */
    public final int mode;

    public ActivityResultDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult value) {
        // The ActivityResult is never read, so the result code and returned data have no effect on
        // what runs.
        switch (mode) {
            case 0:
                {
                    ActivityBookInfo activity = (ActivityBookInfo) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Uses the bookId held by the activity at the moment the result arrives.
                    activity.getCommentViewModel().getCommentListForBookInfo(activity.bookId);
                }
                break;
            case 1:
                {
                    {
                        ActivityCommentList activity = (ActivityCommentList) target;
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        activity.adapter.refresh();
                    }
                }
                break;
            case 2:
                {
                    {
                        ActivityUser activity = (ActivityUser) target;
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        activity.setListeners();
                    }
                }
                break;
            case 3:
                {
                    FragmentHomeMe activity = (FragmentHomeMe) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.getViewModel().loadUserState();
                }
                break;
            default:
                {
                    // The default branch takes every mode not listed above, so an out-of-range
                    // mode lands here and needs a CommentFragment target.
                    CommentFragment fragment = (CommentFragment) target;
                    {
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        fragment.adapter.refresh();
                    }
                }
                break;
        }
    }
}
