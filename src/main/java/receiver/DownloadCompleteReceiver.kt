/*
 * A one-shot receiver: the first completion broadcast removes it, and it opens the downloaded file
 * with a view intent.
 */
package receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered by the update dialog: when DownloadManager reports a finished download (the APK that
 * DownloadApkWork queued), the package installer is opened on it.
 */
class DownloadCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Removing itself first means later broadcasts are not handled by this instance.
        context.applicationContext.unregisterReceiver(this)
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // With no id the value is -1. When the manager has no file for the id, it returns null and
        // nothing is opened.
        val uri = manager.getUriForDownloadedFile(id) ?: return
        val install = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, manager.getMimeTypeForDownloadedFile(id))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(install)
    }
}
