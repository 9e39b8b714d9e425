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
        // Mode 0 closes the chapter list dialog; any other value opens the comment list.
        switch (mode) {
            case 0:
                ActivityBookInfo activity = this.activity;
                int defaultFlag = ActivityBookInfo.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppCompatDialog cataDialog = activity.chapterListDialog;
                // The dialog may never have been created, so null is skipped.
                if (cataDialog != null) {
                    cataDialog.dismiss();
                }
                break;
            default:
                ActivityBookInfo _this = this.activity;
                int DEFAULT_FLAG = ActivityBookInfo.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                ActivityResultLauncher<Intent> activityResultLauncher = _this.activityResultLauncher;
                String bookId = _this.bookId;
                String secondaryId = _this.bookTitle;
                // Throws if the launcher or bookId is null; secondaryId may be null and is stored
                // as is.
                Intrinsics.checkNotNullParameter(activityResultLauncher, "activityResultLauncher");
                Intrinsics.checkNotNullParameter(bookId, "bookId");
                Bundle bundle = new Bundle();
                bundle.putString("arg_0", bookId);
                // arg_1 is always sent as an empty string.
                bundle.putString("arg_1", "");
                bundle.putString("arg_2", secondaryId);

                Intent intent = new Intent(_this, ActivityCommentList.class);
                intent.putExtras(bundle);
                // Launched through the result launcher so the activity gets a callback when the
                // list closes.
                activityResultLauncher.launch(intent);
                break;
        }
    }
}
