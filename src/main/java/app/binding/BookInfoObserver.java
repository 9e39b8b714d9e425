/*
 * Feeds two kinds of LiveData emission into an ActivityBookInfo, chosen by kind. Kind 0 turns a
 * comment count into the label of the comment-list entry. Any other kind shows the chapter total,
 * replaces the chapter adapter's rows and then asks the activity to restore reading progress. A
 * needed binding that is unset throws UninitializedPropertyAccessException naming it.
 */
package app.binding;

import androidx.lifecycle.Observer;

import app.databinding.ChapterListBinding;
import app.databinding.NovelDetailBinding;
import app.ui.adapter.ChapterListAdapter;

import com.dortabex.novel.R;
import com.dortabex.novel.view.activity.ActivityBookInfo;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BookInfoObserver implements Observer {
    public final ActivityBookInfo activity;
    public final int kind;

    public BookInfoObserver(ActivityBookInfo activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 expects an Integer and every other kind expects a List. A value of the wrong type
        // fails its cast.
        switch (this.kind) {
            case 0:
                Integer commentCount = (Integer) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only an exact 0 asks for a first comment. Null or any other count picks the
                // show-more label with the count as its format argument, so 12 fills in 12 and
                // null is passed through as null.
                if (commentCount == null || commentCount.intValue() != 0) {
                    NovelDetailBinding moreCommentsBinding = activity.binding;
                    if (moreCommentsBinding != null) {
                        moreCommentsBinding.commentList.setText(activity.getString(R.string.show_more_comment, commentCount));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                NovelDetailBinding firstCommentBinding = activity.binding;
                if (firstCommentBinding != null) {
                    firstCommentBinding.commentList.setText(R.string.write_first_comment);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            default:
                List list = (List) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ChapterListBinding chapterListBinding = activity.chapterListView;
                if (chapterListBinding != null) {
                    // The total label is set first, from the list size: a 35-element list fills 35
                    // into all_chapters.
                    chapterListBinding.allChapters.setText(activity.getString(R.string.all_chapters, Integer.valueOf(list.size())));
                    ChapterListAdapter chapterAdapter = activity.chapterAdapter;
                    // A null adapter throws NullPointerException here, after the total label has
                    // already changed.
                    Objects.requireNonNull(chapterAdapter);
                    // The adapter's chapter list is cleared and refilled with the emitted list,
                    // and every row is redrawn, since the new list may differ in size.
                    chapterAdapter.chapters.clear();
                    chapterAdapter.chapters.addAll(list);
                    chapterAdapter.notifyDataSetChanged();
                    // Runs only once the adapter holds the new rows, so restoring progress works
                    // against the refreshed list.
                    activity.restoreReadProgress();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("chapterListView");
                throw null;
        }
    }
}
