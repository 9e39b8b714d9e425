/*
 * Handles two clicks on the book info screen, chosen by mode. Mode 0 switches the chapter list to
 * ascending order: it records the order on the activity, colors the asc label red and the desc
 * label in the normal font color, then passes the order to the chapter adapter. Any other mode
 * opens the comment list for the current book with the same extras as BookInfoClickListener.
 */
package app.binding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.databinding.ChapterListBinding;
import com.dortabex.novel.R;
import com.dortabex.novel.view.activity.ActivityBookInfo;
import com.dortabex.novel.view.activity.ActivityCommentList;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterOrderClickListener implements View.OnClickListener {
    public final ActivityBookInfo activity;
    public final int mode;

    public ChapterOrderClickListener(ActivityBookInfo activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.chapterSortOrder = "asc";
                {
                    ChapterListBinding binding = activity.chapterListView;
                    // chapterListView is a late-initialized binding; reading it before it is set
                    // throws UninitializedPropertyAccessException, so the throw null after it is
                    // never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chapterListView");
                        throw null;
                    }
                    binding.asc.setTextColor(activity.getResources().getColor(R.color.common_red1_color, null));

                    // The binding is read again instead of reused, with the same check.
                    binding = activity.chapterListView;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chapterListView");
                        throw null;
                    }
                    binding.desc.setTextColor(activity.getResources().getColor(R.color.common_font1_color, null));
                }
                // Sent after the labels change, so the highlight and the adapter both end on asc.
                activity.chapterAdapter.setSortOrder("asc");
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityResultLauncher<Intent> activityResultLauncher = activity.activityResultLauncher;
                String bookId = activity.bookId;
                String bookTitle = activity.bookTitle;
                // Throws if the launcher or bookId is null; bookTitle may be null.
                Intrinsics.checkNotNullParameter(activityResultLauncher, "activityResultLauncher");
                Intrinsics.checkNotNullParameter(bookId, "bookId");
                Bundle bundle = new Bundle();
                bundle.putString("arg_0", bookId);
                bundle.putString("arg_1", "");
                bundle.putString("arg_2", bookTitle);

                Intent intent = new Intent(activity, ActivityCommentList.class);
                intent.putExtras(bundle);
                activityResultLauncher.launch(intent);
                break;
        }
    }
}
