/*
 * Loads genre data using a ClientInfo as the request. On success it fills four LiveData: two fixed
 * book types, plus the genres, alphabetic entries and statuses from the response. Any other result
 * leaves all four unchanged.
 */
package account.coroutines

import android.app.Application
import app.api.ApiResult
import app.repository.GenreListCall
import app.session.ClientInfo
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityAlphabetic
import com.dortabex.novel.api.entity.EntityBookType
import com.dortabex.novel.api.entity.response.EntityBookCategoryResponse
import com.dortabex.novel.viewmodel.VMBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VMBook.genreTask() {
    val request = ClientInfo()
    val apiResult = withContext(Dispatchers.Default) {
        GenreListCall(repository, request)()
    }
    if (apiResult is ApiResult.Success<*>) {
        // The book types come from local string resources, not from the response, yet they are
        // published only when the call succeeds.
        bookTypes.setValue(
            listOf(
                EntityBookType("manga", getApplication<Application>().getString(R.string.comic)),
                EntityBookType("novel", getApplication<Application>().getString(R.string.novel))
            )
        )
        val entity = apiResult.data as EntityBookCategoryResponse
        genres.setValue(entity.list)
        alphabetics.setValue(
            entity.alphabetic.map {
                // Each alphabetic value is passed as both constructor arguments.
                EntityAlphabetic(it, it)
            }
        )
        statuses.setValue(entity.statusList)
    }
}
