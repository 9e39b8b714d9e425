package app.binding;

import android.content.DialogInterface;
import android.content.IntentFilter;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.dortabex.novel.api.entity.EntityUpdate;
import com.dortabex.novel.service.DownloadApkWork;
import com.dortabex.novel.view.activity.ActivityMain;

import receiver.DownloadCompleteReceiver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.util.Pair;

/**
 * Dialog click handler that starts the APK download for an update, using the download path carried
 * by the update entity.
 */
public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final ActivityMain activity;
    public final EntityUpdate update;

    public UpdateDialogClickListener(ActivityMain activityMain, EntityUpdate entityUpdate) {
        this.activity = activityMain;
        this.update = entityUpdate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActivityMain activityMain = this.activity;
        EntityUpdate entityUpdate = this.update;
        int i2 = ActivityMain.defaultFlag;
        Intrinsics.checkNotNullParameter(activityMain, "this$0");
        Intrinsics.checkNotNullParameter(entityUpdate, "$this_apply");
        String downloadPath = entityUpdate.getDownloadPath();
        // A null or blank download path makes the click do nothing: no work is queued and no
        // receiver is registered.
        if (downloadPath != null && !StringsKt.isBlank(downloadPath)) {
            WorkManager instance = WorkManager.getInstance(activityMain);
            WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> builder = new OneTimeWorkRequest.Builder(DownloadApkWork.class);
            // The worker receives the path under the key "downloadPath". The loop below copies
            // each pair into the work input.
            Pair[] pairs = {new Pair<>("downloadPath", downloadPath)};
            Data.Builder builder2 = new Data.Builder();
            for (int i3 = 0; i3 < 1; i3++) {
                Pair pair = pairs[i3];
                builder2.put((String) pair.first, pair.second);
            }
            Data build = builder2.build();
            Intrinsics.checkNotNullExpressionValue(build, "dataBuilder.build()");
            instance.enqueue(builder.setInputData(build).build());
            // A new DownloadCompleteReceiver for DOWNLOAD_COMPLETE is registered on every click
            // that queues work, on the application so that it does not hold the activity; it
            // unregisters itself once the download completes.
            activityMain.getApplicationContext().registerReceiver(new DownloadCompleteReceiver(), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        }
    }
}
