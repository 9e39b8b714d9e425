/*
 * Loads a book's chapter list off the main thread, copies it into the view model's chapterList and
 * publishes that list through chapterListLiveData. Only a Success result changes anything; any
 * other result leaves the previous list and LiveData value as they were.
 */
package account.coroutines

import app.api.ApiResult
import com.dortabex.novel.api.entity.request.EntityChapterListRequest
import com.dortabex.novel.viewmodel.VMBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.ChapterListCall

class ChapterListFetch(
    val viewModel: VMBook,
    val bookId: String
) {
    suspend fun fetch() {
        val repository = viewModel.repository
        val entity = EntityChapterListRequest(bookId)
        // repository request, run in the dispatcher's context
        val result = withContext(
            Dispatchers.IO,
            ChapterListCall(repository, entity)
        )
        if (result is ApiResult.Success) {
            // Clearing before addAll replaces the old chapters, so repeated fetches never
            // duplicate entries.
            viewModel.chapterList.clear()
            viewModel.chapterList.addAll(result.data.list)
            viewModel.chapterListLiveData.value = viewModel.chapterList
        }
    }
}

suspend fun VMBook.fetchChapterList(bookId: String) = ChapterListFetch(this, bookId).fetch()
