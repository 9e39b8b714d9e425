/*
 * Acts on a click in the update dialog by queueing a one-time DownloadApkWork job in WorkManager
 * and then listening for download completion. The update's download path is the job's input, under
 * the "downloadPath" key. A null or blank download path makes the click do nothing.
 */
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

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final ActivityMain activity;
    public final EntityUpdate update;

    public UpdateDialogClickListener(ActivityMain activity, EntityUpdate update) {
        this.activity = activity;
        this.update = update;
    }

    /**
     * Neither the dialog nor the pressed button is checked, so any button wired to this listener
     * starts the download.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(update, "$this_apply");
        String downloadPath = update.getDownloadPath();
        if (downloadPath != null && !StringsKt.isBlank(downloadPath)) {
            WorkManager workManager = WorkManager.getInstance(activity);
            WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> requestBuilder = new OneTimeWorkRequest.Builder(DownloadApkWork.class);
            // The path goes into a one-entry pair array, and the loop copies it into the Data
            // builder. The loop bound of 1 matches that single entry.
            Pair[] pairs = {new Pair<>("downloadPath", downloadPath)};
            Data.Builder dataBuilder = new Data.Builder();
            for (int index = 0; index < 1; index++) {
                Pair pair = pairs[index];
                dataBuilder.put((String) pair.first, pair.second);
            }
            Data inputData = dataBuilder.build();
            Intrinsics.checkNotNullExpressionValue(inputData, "dataBuilder.build()");
            // enqueue returns without waiting. The work runs in the background under WorkManager
            // and can outlive this activity.
            workManager.enqueue(requestBuilder.setInputData(inputData).build());
            // A new DownloadCompleteReceiver for DOWNLOAD_COMPLETE is registered on every click
            // that queues work, on the application so that it does not hold the activity; it
            // unregisters itself once the download completes.
            activity.getApplicationContext().registerReceiver(new DownloadCompleteReceiver(), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        }
    }
}
