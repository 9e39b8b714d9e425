package account.coroutines

import app.api.ApiResult
import com.dortabex.novel.api.entity.request.EntityRecommendForYouRequest
import com.dortabex.novel.viewmodel.VMBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.RecommendForYouCall

class RecommendForYouFetch(
    val viewModel: VMBook,
    val bookId: String,
    val bookType: String
) {

    suspend fun fetch() {
        val repository = viewModel.repository

        // bookType is set after construction, since the request is built from bookId alone.
        val entity = EntityRecommendForYouRequest(bookId).also {
            it.lcType = bookType
        }

        // repository request, run in the dispatcher's context
        val result = withContext(Dispatchers.IO) {
            RecommendForYouCall(repository, entity)()
        }

        // On any non-Success result the LiveData keeps its previous list.
        if (result is ApiResult.Success) {
            viewModel.bookListLiveData.value = result.data.list
        }
    }
}
