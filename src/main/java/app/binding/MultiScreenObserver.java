/*
 * Routes LiveData emissions to fifteen different screens through one Observer class. type picks
 * the branch, and the branch casts both target and the emitted value to what that screen expects.
 * Account screens show a message or close on success, the reader loads a chapter and restores its
 * scroll position, the profile page draws user info, and the lists either take a new List or
 * submit PagingData tied to the fragment's lifecycle. A type paired with the wrong target or value
 * fails with ClassCastException on the first emission.
 */
package app.binding;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huawei.hms.ads.consent.inter.Consent;
import com.tencent.mmkv.MMKV;
import com.dortabex.novel.api.entity.EntityChapterInfo;
import com.dortabex.novel.api.entity.EntityUserinfo;
import com.dortabex.novel.view.activity.ActivityChangePassword;
import com.dortabex.novel.view.activity.ActivityDeleteAccount;
import com.dortabex.novel.view.activity.ActivityFeedback;
import com.dortabex.novel.view.activity.ActivityLauncher;
import com.dortabex.novel.view.activity.ActivityReadNovel;
import com.dortabex.novel.view.activity.ActivitySignIn;
import com.dortabex.novel.view.activity.ActivityUser;
import com.dortabex.novel.view.fragment.FragmentHomeComic;
import com.dortabex.novel.view.fragment.FragmentHomeMe;
import com.dortabex.novel.view.fragment.FragmentHomeNovel;

import app.novel.fragment.BookListFragment;
import app.novel.fragment.BookshelfFragment;
import app.novel.fragment.CommentFragment;
import app.novel.fragment.HistoryFragment;
import app.novel.fragment.UserSubscribeFragment;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import ads.AdManager;
import util.ViewUtils;

/**
 * This is a second multi-screen observer. Its type numbers map to different screens than
 * DispatchObserver's, so the same number is not interchangeable between the two.
 */
public final class MultiScreenObserver implements Observer {
    // Selects which target type and which handling applies to the observed value.
    public final int type;
    /**
     * The target is cast again on every emission, and nothing checks it against type at
     * construction.
     */
    public final Object target;

    /**
     * Takes the target first and type second, and the same target object stays for the observer's
     * whole life.
     */
    public MultiScreenObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(Object it) {
        // Only the branch for the type fixed at construction ever runs, so each instance serves
        // one screen.
        switch (type) {
            case 0: {
                final var activity = (ActivityChangePassword) target;
                final var result = (String) it;
                // Every emitted string, whatever its text, is shown and then closes the screen.
                Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            }
            case 1: {
                final var activity = (ActivityDeleteAccount) target;
                // A null Boolean throws NullPointerException when the check below unboxes it.
                final var success = (Boolean) it;
                // Only true reports RESULT_OK and closes the screen. False keeps the user on it.
                if (success) {
                    // setResult must come before finish, because the result is delivered when the
                    // activity finishes.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            }
            case 2: {
                final var activity = (ActivityFeedback) target;
                final var result = (String) it;
                // As in type 0, any emitted text closes the feedback screen after the toast.
                Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            }
            case 3: {
                final var activity = (ActivityLauncher) target;
                final var success = (Boolean) it;
                // A consent update is requested for any value received, true or false.
                Consent consent = Consent.getInstance(activity);
                // The activity is handed to LauncherConsentListener, which receives the consent
                // update.
                consent.requestConsentUpdate(new LauncherConsentListener(activity));
                break;
            }
            case 4: {
                final var activity = (ActivityReadNovel) target;
                final var chapterInfo = (EntityChapterInfo) it;

                // The pages are made off the main thread, so the stored position is scrolled to once
                // they are inserted, when getItemCount below counts the new chapter list.
                activity.adapterReadNovel.refreshData(chapterInfo);
                // chapterId must be updated before the position lookup on the next line, which
                // reads it.
                activity.chapterId = chapterInfo.getId();
                activity.currentPosition = activity.readRecord.getChapterPosition(activity.bookId, activity.chapterId);
                // A new anonymous observer is made for each chapter emission, and it captures this
                // activity.
                activity.adapterReadNovel.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        // Each chapter's observer removes itself after one use, so later
                        // insertions do not scroll again.
                        activity.adapterReadNovel.unregisterAdapterDataObserver(this);
                        // The stored position may be negative or past the list end. Scrolling happens only
                        // for 0 up to itemCount minus 1.
                        if (activity.currentPosition >= 0 && activity.currentPosition < activity.adapterReadNovel.getItemCount()) {
                            // This jumps straight to the row, with no smooth scrolling.
                            activity.vb.novelContent.scrollToPosition(activity.currentPosition);
                        }
                    }
                });
                // A chapter with no id is saved as "", so saveChapterId never receives null.
                activity.readRecord.saveChapterId(activity.bookId, Optional.ofNullable(chapterInfo.getId()).orElse(""));

                activity.vb.chapterName.setText(chapterInfo.getTitle());
                // The banner loads only when the reader is not ad-free and the stored setting for
                // that key returns 1.
                if (!activity.isVip
                        && 1 == MMKV.defaultMMKV().decodeInt("show_read_rect_banner", 1)) {
                    // decodeInt falls back to 1, so with no stored value the banner loads, and any
                    // other stored number turns it off.
                    AdManager.INSTANCE.loadVungleBanner(activity, new NovelReadViewListener(activity));
                }
                break;
            }
            case 5: {
                final var activity = (ActivitySignIn) target;
                final var success = (Boolean) it;
                // Same rule as type 1: true sets RESULT_OK and finishes, false does nothing, and
                // null throws NullPointerException.
                if (success) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            }
            case 6: {
                final var activity = (ActivityUser) target;
                final var userinfo = (EntityUserinfo) it;
                // The background URL is used as given, while the avatar below gets the same
                // ?t=picTime suffix the upload tasks add.
                Glide.with(activity.vb.backgroundImage)
                        .load(userinfo.getBgCover())
                        .centerCrop()
                        .into(activity.vb.backgroundImage);
                // String concatenation turns a null picTime into the text "null", for example
                // a.jpg?t=null.
                Glide.with(activity.vb.userProfile)
                        .load(userinfo.getHeadPic() + "?t=" + userinfo.getPicTime())
                        .centerCrop()
                        .circleCrop()
                        .into(activity.vb.userProfile);
                activity.vb.username.setText(userinfo.getUserName());
                // Background click handling and the edit button appear only when the shown
                // profile's id matches the stored user id.
                if (Objects.equals(userinfo.getUserId(),
                        MMKV.defaultMMKV().getString("key_user_id", ""))) {
                    ViewUtils.setOnClickListeners(activity, new View[]{activity.vb.backgroundImage}, activity);
                    activity.vb.editUserInfo.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE is used rather than GONE, so the button still takes its space in
                    // the layout.
                    activity.vb.editUserInfo.setVisibility(View.INVISIBLE);
                }
                // A null VIP value counts as 0, which hides the icon.
                activity.vb.vipIcon.setVisibility(Optional.ofNullable(userinfo.getIsVip())
                                .orElse(0) == 1
                        ? View.VISIBLE
                        : View.INVISIBLE);
                break;
            }
            case 7: {
                // History rows arrive as PagingData, and each emission replaces the previous
                // pages.
                final var fragment = (HistoryFragment) target;

                // The data is submitted against the fragment's lifecycle, as in types 11, 13 and
                // the default.
                fragment.adapter.submitData(fragment.getLifecycle(), (PagingData) it);
                break;
            }
            case 8: {
                final var fragment = (FragmentHomeComic) target;

                // setItems gets the raw List with no element check.
                fragment.adapterHomeBook.setItems((List) it);
                break;
            }
            case 9: {
                final var fragment = (FragmentHomeMe) target;


                // A null name leaves the view empty, since TextView shows null text as an empty
                // string.
                fragment.vb.username.setText((String) it);
                break;
            }
            case 10: {
                final var fragment = (FragmentHomeNovel) target;


                // This is the same raw List hand-off as the comic home screen in type 8.
                fragment.adapterHomeNovel.setItems((List) it);

                break;
            }
            case 11: {
                final var fragment = (BookListFragment) target;

                final var data = (PagingData) it;

                // The adapter comes through getAdapter(), unlike the direct field access in types
                // 7 and 13.
                fragment.getAdapter().submitData(fragment.getLifecycle(), data);
                break;
            }
            case 12: {
                final var fragment = (BookshelfFragment) target;


                final List bookshelfList = (List) it;
                final var adapter = fragment.adapter;

                // Replace the whole shelf content and notify removal and insertion
                final int size = adapter.items.size();
                // size is taken before clear, so the removal covers the old rows: 5 old and 3 new
                // items give removed(0, 5) then inserted(0, 3).
                adapter.items.clear();
                adapter.notifyItemRangeRemoved(0, size);
                adapter.items.addAll(bookshelfList);
                adapter.notifyItemRangeInserted(0, adapter.items.size());
                break;
            }
            case 13: {
                final var fragment = (CommentFragment) target;

                final var comments = (PagingData) it;

                // Each emission replaces the comment pages the adapter held before.
                fragment.adapter.submitData(fragment.getLifecycle(), comments);
                break;
            }
            // Every type other than 0 to 13 lands here, so the target must then be a
            // UserSubscribeFragment.
            default: {
                final var fragment = (UserSubscribeFragment) target;

                // The adapter is fetched through getAdapterUserSubscribe on every emission.
                fragment.getAdapterUserSubscribe().submitData(fragment.getLifecycle(), (PagingData) it);
                break;
            }
        }
    }
}
