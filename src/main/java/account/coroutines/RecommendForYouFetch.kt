package account.coroutines

import app.api.ApiResult
import com.dortabex.novel.api.entity.request.EntityRecommendForYouRequest
import com.dortabex.novel.viewmodel.VMBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.RecommendForYouSuspend

class RecommendForYouFetch(
    val viewModel: VMBook,
    val orderItemId: String,
    val itemId: String
) {

    suspend fun fetch() {
        val repository = viewModel.repository

        // itemId is set after construction, since the request is built from orderItemId alone.
        val entity = EntityRecommendForYouRequest(orderItemId).also {
            it.lcType = itemId
        }

        // repository request, run in the dispatcher's context
        val result = withContext(Dispatchers.IO) {
            RecommendForYouSuspend(repository, entity)()
        }

        // On any non-Success result the LiveData keeps its previous list.
        if (result is ApiResult.Success) {
            viewModel.bookListLiveData.value = result.data.list
        }
    }
}
