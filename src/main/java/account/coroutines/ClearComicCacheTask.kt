package account.coroutines

import android.app.Application
import app.glide.ClearComicCacheContinuation
import com.dortabex.novel.viewmodel.VMBook
import f9.d0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VMBook.clearComicCacheTask() {
    val clientInfo = d0_2()
    val application = getApplication<Application>()
    // Clearing runs on Dispatchers.IO; the client info and application are obtained before
    // switching dispatcher.
    withContext(Dispatchers.IO) {
        ClearComicCacheContinuation(application, clientInfo)
    }
}
