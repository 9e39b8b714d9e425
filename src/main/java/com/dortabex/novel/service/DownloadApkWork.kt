/*
 * Background WorkManager job that passes a URL from its input data to the system DownloadManager,
 * which saves an APK into public Downloads.
 */
package com.dortabex.novel.service

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.Calendar

class DownloadApkWork(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        val downloadUrl = inputData.getString("downloadPath")
        // A missing URL skips the download but still reports success. enqueue only queues the
        // request, so success does not mean the file arrived.
        downloadUrl?.let {
            val downloadManager =
                applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(Uri.parse(downloadUrl))
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "NovelCool${Calendar.getInstance().timeInMillis}.apk"
            )
            downloadManager.enqueue(request)
        }
        return Result.success()
    }
}
