package app.binding;

import androidx.lifecycle.Observer;

import app.databinding.ChapterListBinding2;
import app.databinding.NovelDetailBinding;
import app.ui.adapter.ChapterListAdapter;

import com.dortabex.novel.R;
import com.dortabex.novel.view.activity.ActivityBookInfo;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for two streams on the book info screen. Kind 0 expects an Integer comment count, and
 * any other kind expects the chapter List.
 */
public final class BookInfoObserver implements Observer {
    public final ActivityBookInfo activity;
    public final int kind;

    public BookInfoObserver(ActivityBookInfo activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                ActivityBookInfo activityBookInfo = this.activity;
                Integer commentCount = (Integer) value;
                int i = ActivityBookInfo.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activityBookInfo, "this$0");
                // A null count is treated like a non-zero one and goes into show_more_comment.
                // Only an exact 0 switches the label to write_first_comment.
                if (commentCount == null || commentCount.intValue() != 0) {
                    NovelDetailBinding novelDetailBinding = activityBookInfo.binding;
                    if (novelDetailBinding != null) {
                        novelDetailBinding.commentList.setText(activityBookInfo.getString(R.string.show_more_comment, commentCount));
                        return;
                    }
                    // With the binding unset, every path here ends in an exception. throw null
                    // would raise a NullPointerException only if the call above returned.
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                NovelDetailBinding novelDetailBinding2 = activityBookInfo.binding;
                if (novelDetailBinding2 != null) {
                    novelDetailBinding2.commentList.setText(R.string.write_first_comment);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            default:
                ActivityBookInfo activityBookInfo2 = this.activity;
                List list = (List) value;
                int i2 = ActivityBookInfo.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activityBookInfo2, "this$0");
                ChapterListBinding2 chapterListBinding2 = activityBookInfo2.chapterListView;
                if (chapterListBinding2 != null) {
                    // The header shows the size of the list, so for example 120 chapters fills
                    // all_chapters with 120.
                    chapterListBinding2.allChapters.setText(activityBookInfo2.getString(R.string.all_chapters, Integer.valueOf(list.size())));
                    ChapterListAdapter chapterListAdapter = activityBookInfo2.chapterAdapter;
                    Objects.requireNonNull(chapterListAdapter);
                    // The adapter's chapter list is cleared and refilled with the emitted list,
                    // and every row is redrawn, since the new list may differ in size.
                    chapterListAdapter.chapters.clear();
                    chapterListAdapter.chapters.addAll(list);
                    chapterListAdapter.notifyDataSetChanged();
                    // Progress is restored only after the adapter already holds the new chapters.
                    activityBookInfo2.restoreReadProgress();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("chapterListView");
                throw null;
        }
    }
}
