package account.coroutines

import app.ui.adapter.HomeBookAdapter
import android.app.Application
import app.api.ApiResult
import com.dortabex.novel.R
import com.dortabex.novel.viewmodel.VMBook
import kotlinx.coroutines.withContext
import app.repository.HomeDataFunction
import app.session.ClientInfo

class HomeNovelFetch(
    val viewModel: VMBook
) {
    suspend fun fetch() {
        val repository = viewModel.repository
        val info = ClientInfo().apply { lcType = "novel" }
        // repository request, run in the dispatcher's context
        val result = withContext(
            f9.n0_2.a,
            HomeDataFunction(repository, info)
        )
        if (result is ApiResult.Success) {
            // Fills pendingItems, not items, so the list built by HomeComicFetch is left
            // untouched.
            viewModel.pendingItems.clear()
            val data = result.data
            viewModel.pendingItems.add(HomeBookAdapter.BannerEntity(data.newBook))
            // The order differs from the comic feed. Latest uses GridEntity3 with 0, categories
            // pass 1, and recommendations come last as a horizontal row.
            viewModel.pendingItems.add(
                HomeBookAdapter.GridEntity3(
                    0,
                    viewModel.getApplication<Application>().getString(R.string.latest),
                    data.latest
                )
            )
            // A null hotCategory skips the category rows, and a missing name shows as "".
            data.hotCategory?.forEach { book ->
                viewModel.pendingItems.add(HomeBookAdapter.GridEntity3(1, book.name ?: "", book.list))
            }
            viewModel.pendingItems.add(
                HomeBookAdapter.HorizontalEntity(
                    viewModel.getApplication<Application>().getString(R.string.recommend_for_you),
                    data.forYou
                )
            )
            viewModel.pendingItemsLiveData.value = viewModel.pendingItems
        }
    }
}
