/*
 * Applies each value emitted to a lifecycle Observer to one screen's UI, with the screen and
 * action chosen by an integer code fixed at construction. The code decides which activity or
 * fragment class the stored target is cast to and how the value is read: as a toast message, a
 * flag, a list, paging data or an image address. Each branch casts both target and value without
 * checking, so the code, the target's class and the value's type must agree.
 */
package app.binding;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import app.novel.fragment.CommentFragment;
import app.novel.fragment.HistoryFragment;

import com.bumptech.glide.Glide;
import com.dortabex.novel.R;
import com.dortabex.novel.view.activity.ActivityChangePassword;
import com.dortabex.novel.view.activity.ActivityCommentDetail;
import com.dortabex.novel.view.activity.ActivityDeleteAccount;
import com.dortabex.novel.view.activity.ActivityForgotPassword;
import com.dortabex.novel.view.activity.ActivityGenre;
import com.dortabex.novel.view.activity.ActivityLauncher;
import com.dortabex.novel.view.activity.ActivityRanking;
import com.dortabex.novel.view.activity.ActivitySearch;
import com.dortabex.novel.view.activity.ActivitySignIn;
import com.dortabex.novel.view.activity.ActivitySignUp;
import com.dortabex.novel.view.activity.ActivityUser;
import com.dortabex.novel.view.fragment.FragmentHomeMe;

import java.util.List;

public final class DispatchObserver implements Observer {
    // Selects which target type and which handling applies to the observed value.
    public final int type;
    /**
     * Screen that values are applied to; onChanged casts it to the class that matches type.
     */
    public final Object target;

    public DispatchObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(Object it) {
        // Codes 0 to 12 each name one screen. Every other code, negatives included, falls to the
        // default branch and treats the target as a CommentFragment. A target of the wrong class
        // for its code throws ClassCastException at the cast.
        switch (type) {
            case 0: {
                final var activity = (ActivityChangePassword) target;
                final var result = (String) it;
                Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                final var activity = (ActivityCommentDetail) target;
                final var hasData = (Boolean) it;
                // The value must be a non-null Boolean. True hides the sticker preview and its delete icon;
                // false leaves both as they are.
                if (hasData) {
                    activity.vb.viewComment.delSticker.setVisibility(View.GONE);
                    activity.vb.viewComment.sticker.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                final var activity = (ActivityDeleteAccount) target;
                final var result = (String) it;
                Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                final var activity = (ActivityForgotPassword) target;
                final var result = (String) it;
                // The toast is shown before finish, so the message stays on screen after the
                // activity closes.
                Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
                activity.finish();
                break;
            }
            case 4: {
                final var activity = (ActivityGenre) target;
                final var genreList = (List) it;
                // The whole list replaces the adapter's items and is passed on as a raw, unchecked
                // List.
                activity.alphabeticAdapter.setItems(genreList);
                break;
            }
            case 5: {
                final var activity = (ActivityLauncher) target;
                final var result = (String) it;
                Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                break;
            }
            case 6: {
                final var activity = (ActivityRanking) target;
                // Clearing first means a value other than "manga" or "novel", null included,
                // leaves no button checked. For example, "manga" clears the group and then checks
                // typeComic, while any other string leaves the group empty.
                activity.vb.typeGroup.clearCheck();
                final var type = (String) it;
                if ("manga".equals(type)) {
                    activity.vb.typeGroup.check(R.id.typeComic);
                }
                if ("novel".equals(type)) {
                    activity.vb.typeGroup.check(R.id.typeNovel);
                }
                break;
            }
            case 7: {
                final var activity = (ActivitySearch) target;
                // submitData takes the activity's lifecycle, so paging work is bound to it. Each
                // new PagingData replaces what the adapter showed before.
                activity.getAdapterBookList()
                        .submitData(activity.getLifecycle(), (PagingData) it);
                break;
            }
            case 8: {
                final var activity = (ActivitySignIn) target;
                final var result = (String) it;
                Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                break;
            }
            case 9: {
                final var activity = (ActivitySignUp) target;
                final var result = (String) it;
                Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                break;
            }
            case 10: {
                final var activity = (ActivityUser) target;
                final var bgCover = (String) it;
                // The Glide request is scoped to the image view itself. centerCrop fills the
                // background area with the loaded cover and crops whatever overflows.
                Glide.with(activity.vb.backgroundImage)
                        .load(bgCover)
                        .centerCrop()
                        .into(activity.vb.backgroundImage);
                break;
            }
            case 11: {
                final var fragment = (HistoryFragment) target;
                final var result = (String) it;
                Toast.makeText(fragment.getContext(), result, Toast.LENGTH_SHORT).show();
                // The message is shown first, then the history list is reloaded through its
                // adapter.
                fragment.adapter.refresh();
                break;
            }
            case 12: {
                final var fragment = (FragmentHomeMe) target;
                final var isVip = (Boolean) it;
                // INVISIBLE rather than GONE keeps the icon's space in the layout, so nearby views
                // do not shift when VIP status changes. A null value throws when it is unboxed.
                fragment.vb.vipIcon.setVisibility(isVip ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            default: {
                // Catch-all for every code outside 0 to 12. As in case 1, the value must be a
                // non-null Boolean; true reloads the comment list and false does nothing.
                final var fragment = (CommentFragment) target;
                final var hasData = (Boolean) it;
                if (hasData) {
                    fragment.adapter.refresh();
                }
                break;
            }
        }
    }

}
