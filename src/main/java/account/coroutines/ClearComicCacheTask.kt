package account.coroutines

import android.app.Application
import app.glide.ClearComicCacheContinuation
import com.dortabex.novel.viewmodel.VMBook
import com.dortabex.novel.util.UtilFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VMBook.clearComicCacheTask() {
    val utilFile = UtilFile()
    val application = getApplication<Application>()
    // Clearing runs on Dispatchers.IO; the file helper and application are obtained before
    // switching dispatcher.
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, ClearComicCacheContinuation(application, utilFile, null) as suspend CoroutineScope.() -> Unit)
}
