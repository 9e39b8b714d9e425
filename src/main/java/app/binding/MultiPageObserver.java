/*
 * Serves as one Observer for several screens, where type decides both how owner is cast and what
 * the value holds. The values are a sticker-cleared flag, a toast message, avatar urls, feedback
 * images, comic chapter info, the agreement check state and PagingData for message and book lists.
 * Whoever builds an instance must pair owner with the matching type, because a mismatch fails at
 * the cast on the first change. Types 0 to 7 have their own case, and any other type goes to the
 * book list.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tencent.mmkv.MMKV;
import com.dortabex.novel.R;
import com.dortabex.novel.api.entity.EntityChapterInfo;
import com.dortabex.novel.api.entity.EntityPic;
import com.dortabex.novel.view.activity.ActivityCommentList;
import com.dortabex.novel.view.activity.ActivityDeleteAccount;
import com.dortabex.novel.view.activity.ActivityEditUserinfo;
import com.dortabex.novel.view.activity.ActivityFeedback;
import com.dortabex.novel.view.activity.ActivityReadComic;
import com.dortabex.novel.view.activity.ActivitySignIn;
import com.dortabex.novel.view.fragment.FragmentHomeMe;

import ads.AdManager;

import app.novel.fragment.BookListFragment;
import app.novel.fragment.MessageFragment;
import app.ui.adapter.ComicReaderAdapter;
import app.ui.adapter.FeedbackImageAdapter;

import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

public final class MultiPageObserver implements Observer {
    /**
     * Selects the branch in onChanged; only 0 to 7 are matched, and every other value falls into
     * the default branch.
     */
    public final int type;
    /**
     * Holds the screen or fragment the branch casts to; it is kept as Object so one class can
     * serve all of them.
     */
    public final Object owner;

    public MultiPageObserver(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                ActivityCommentList activity = (ActivityCommentList) this.owner;
                // Unboxing needs a non-null value; only true hides the sticker views.
                Boolean cleared = (Boolean) value;
                if (cleared) {
                    activity.binding.viewComment.delSticker.setVisibility(View.GONE);
                    activity.binding.viewComment.sticker.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                ActivityDeleteAccount activity = (ActivityDeleteAccount) this.owner;
                String message = (String) value;
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                ActivityEditUserinfo activity = (ActivityEditUserinfo) this.owner;
                String url = (String) value;
                // Glide applies the transforms in order, so the image is cropped to fill the view
                // before it is cut to a circle.
                RequestBuilder<Drawable> request = Glide.with(activity.binding.userProfile).load(url)
                        .transform(new CenterCrop(), new CircleCrop());
                request.into(activity.binding.userProfile);
                return;
            }
            case 3: {
                ActivityFeedback activity = (ActivityFeedback) this.owner;
                List list = (List) value;
                FeedbackImageAdapter adapter = activity.imageAdapter;
                adapter.setImages(list);
                return;
            }
            case 4: {
                ActivityReadComic activity = (ActivityReadComic) this.owner;
                EntityChapterInfo info = (EntityChapterInfo) value;
                ComicReaderAdapter adapter = activity.adapter;
                // With no adapter the list is not rebuilt, but the position, saved chapter id,
                // title and banner steps below still run.
                if (adapter != null) {
                    Collection collection = info.getPicList();
                    // A null or empty picture list leaves the adapter's items untouched.
                    if (collection != null && !collection.isEmpty()) {
                        int size = adapter.items.size();
                        if (size > 0) {
                            // The old items are removed as one announced range, then the whole new
                            // list is announced as inserted from 0. For example, with a previous
                            // and a next chapter and 10 pictures, there are 12 items: the
                            // previous-chapter entry at 0, pictures at 1 to 10 and the
                            // next-chapter entry at 11.
                            adapter.items.clear();
                            adapter.notifyItemRangeRemoved(0, size);
                        }
                        if (info.getPrev() != null) adapter.items.add(adapter.getPreviousChapterType());
                        adapter.items.addAll(info.getPicList());
                        if (info.getNext() != null) adapter.items.add(adapter.getNextChapterType());
                        adapter.notifyItemRangeInserted(0, adapter.items.size());
                    }
                }
                // restore the saved reading position of this chapter
                activity.chapterId = info.getId();
                // Looks up the saved position by book id and by the chapter id just taken from
                // info.
                int position = app.reading.ReadingProgress.INSTANCE.getChapterPosition(activity.bookId, activity.chapterId);
                activity.lastPosition = position;
                // A negative result means no scroll, and so does one at or beyond the picture
                // count, which is 0 when getPicList returns null.
                if (position >= 0) {
                    List<EntityPic> pics = info.getPicList();
                    // For example, with 10 pictures a saved position of 8 scrolls and a saved
                    // position of 10 does not.
                    if (position < (pics != null ? pics.size() : 0)) {
                        activity.binding.comicImage.scrollToPosition(activity.lastPosition);
                    }
                }
                String chapter = info.getId();
                // A null chapter id is stored as the empty string rather than passed through as
                // null.
                app.reading.ReadingProgress.INSTANCE.saveChapterId(activity.bookId, chapter == null ? "" : chapter);
                activity.binding.chapterName.setText(info.getTitle());
                // The banner loads only for readers who are not VIP, and only when the stored
                // flag, which defaults to 1 when absent, equals 1. ComicReadViewListener then adds
                // the ad slots once the view arrives.
                if (!activity.isVip && MMKV.defaultMMKV().decodeInt("show_read_rect_banner", 1) == 1) {
                    AdManager.INSTANCE.loadRectBanner(activity, new ComicReadViewListener(activity));
                }
                return;
            }
            case 5: {
                ActivitySignIn activity = (ActivitySignIn) this.owner;
                Boolean agree = (Boolean) value;
                // Unboxing needs a non-null value; each state sets its own check-box drawable.
                if (agree) {
                    activity.binding.userAgreementPrivacyPolicyCheckBox.setImageResource(R.drawable.ic_check_box_checked);
                } else {
                    activity.binding.userAgreementPrivacyPolicyCheckBox.setImageResource(R.drawable.ic_check_box);
                }
                return;
            }
            case 6: {
                FragmentHomeMe fragment = (FragmentHomeMe) this.owner;
                String url = (String) value;
                Object avatar = url;
                RequestManager manager = Glide.with(fragment.vb.userProfile);
                // fall back to the launcher icon when there is no avatar url
                if (avatar == null || StringsKt.isBlank(url)) {
                    avatar = R.mipmap.ic_launcher_round;
                }
                RequestBuilder<Drawable> request = manager.load(avatar)
                        .transform(new CenterCrop(), new CircleCrop());
                request.into(fragment.vb.userProfile);
                return;
            }
            case 7: {
                MessageFragment fragment = (MessageFragment) this.owner;
                PagingData data = (PagingData) value;
                // submitData is tied to the fragment's lifecycle, so paging follows that
                // lifecycle.
                PagingDataAdapter adapter = fragment.adapterMessageList;
                Lifecycle lifecycle = fragment.getLifecycle();
                adapter.submitData(lifecycle, data);
                return;
            }
            default: {
                // Any type outside 0 to 7 arrives here and is cast to BookListFragment.
                BookListFragment fragment = (BookListFragment) this.owner;
                PagingData data = (PagingData) value;
                PagingDataAdapter adapter = fragment.getAdapter();
                Lifecycle lifecycle = fragment.getLifecycle();
                adapter.submitData(lifecycle, data);
                return;
            }
        }
    }
}
