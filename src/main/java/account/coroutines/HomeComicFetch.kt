package account.coroutines

import app.ui.adapter.HomeBookAdapter
import android.app.Application
import app.api.ApiResult
import com.dortabex.novel.R
import com.dortabex.novel.viewmodel.VMBook
import kotlinx.coroutines.withContext
import app.repository.HomeDataFunction
import app.session.ClientInfo

class HomeComicFetch(
    val viewModel: VMBook
) {
    suspend fun fetch() {
        val repository = viewModel.repository
        // This differs from HomeNovelFetch only in lcType, which sends "novel" to the same
        // HomeDataFunction request.
        val info = ClientInfo().apply { lcType = "manga" }
        // repository request, run in the dispatcher's context
        val result = withContext(
            f9.n0_2.a,
            HomeDataFunction(repository, info)
        )
        if (result is ApiResult.Success) {
            // Items are rebuilt from scratch in display order: banner, latest, recommendations,
            // then one GridEntity3 per hot category.
            viewModel.items.clear()
            val data = result.data
            viewModel.items.add(HomeBookAdapter.BannerEntity(data.newBook))
            viewModel.items.add(
                HomeBookAdapter.HorizontalLargeEntity(
                    viewModel.getApplication<Application>().getString(R.string.latest),
                    data.latest
                )
            )
            viewModel.items.add(
                HomeBookAdapter.GridEntity(
                    viewModel.getApplication<Application>().getString(R.string.recommend_for_you),
                    data.forYou
                )
            )
            // A null hotCategory adds no category rows, and a null name becomes an empty title.
            data.hotCategory?.forEach { book ->
                viewModel.items.add(HomeBookAdapter.GridEntity3(1, book.name ?: "", book.list))
            }
            viewModel.itemsLiveData.value = viewModel.items
        }
    }
}
