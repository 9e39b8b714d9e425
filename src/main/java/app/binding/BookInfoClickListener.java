/*
 * Handles two clicks on the book info screen, chosen by mode: mode 0 closes the chapter list
 * dialog, and any other mode opens the comment list for the current book. The launcher, bookId and
 * bookTitle are read from the activity at click time, so the values in force at that moment are
 * the ones used.
 */
package app.binding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatDialog;

import com.dortabex.novel.view.activity.ActivityBookInfo;
import com.dortabex.novel.view.activity.ActivityCommentList;
import kotlin.jvm.internal.Intrinsics;

public final class BookInfoClickListener implements View.OnClickListener {
    public final ActivityBookInfo activity;
    public final int mode;

    public BookInfoClickListener(ActivityBookInfo activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppCompatDialog cataDialog = activity.chapterListDialog;
                // The dialog may not have been built yet; a click then does nothing.
                if (cataDialog != null) {
                    cataDialog.dismiss();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityResultLauncher<Intent> activityResultLauncher = activity.activityResultLauncher;
                String bookId = activity.bookId;
                String bookTitle = activity.bookTitle;
                // Throws if the launcher or bookId is null; bookTitle may be null and is stored
                // as is.
                Intrinsics.checkNotNullParameter(activityResultLauncher, "activityResultLauncher");
                Intrinsics.checkNotNullParameter(bookId, "bookId");
                Bundle bundle = new Bundle();
                // The three extras travel in one Bundle: arg_0 is the book id, arg_1 is an empty
                // string in this branch, and arg_2 is the title.
                bundle.putString("arg_0", bookId);
                bundle.putString("arg_1", "");
                bundle.putString("arg_2", bookTitle);

                Intent intent = new Intent(activity, ActivityCommentList.class);
                intent.putExtras(bundle);
                // Launched through the activity's result launcher rather than startActivity, so
                // the screen's return is delivered to whatever callback that launcher was
                // registered with.
                activityResultLauncher.launch(intent);
                break;
        }
    }
}
