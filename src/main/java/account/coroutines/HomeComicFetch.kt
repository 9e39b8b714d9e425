package account.coroutines

import app.ui.adapter.HomeBookAdapter
import android.app.Application
import app.api.ApiResult
import com.dortabex.novel.R
import com.dortabex.novel.viewmodel.VMBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.HomeDataCall
import app.session.ClientInfo

class HomeComicFetch(
    val viewModel: VMBook
) {
    suspend fun fetch() {
        val repository = viewModel.repository
        // This differs from HomeNovelFetch only in lcType, which sends "novel" to the same
        // HomeDataCall request.
        val info = ClientInfo().apply { lcType = "manga" }
        // repository request, run in the dispatcher's context
        val result = withContext(
            Dispatchers.IO,
            HomeDataCall(repository, info)
        )
        if (result is ApiResult.Success) {
            // Items are rebuilt from scratch in display order: banner, latest, recommendations,
            // then one EntityGridThreeColumn per hot category.
            viewModel.homeComicItems.clear()
            val data = result.data
            viewModel.homeComicItems.add(HomeBookAdapter.EntityBanner(data.newBook))
            viewModel.homeComicItems.add(
                HomeBookAdapter.EntityHorizontalLarge(
                    moduleTitle = viewModel.getApplication<Application>().getString(R.string.latest),
                    dataList = data.latest
                )
            )
            viewModel.homeComicItems.add(
                HomeBookAdapter.EntityGrid(
                    moduleTitle = viewModel.getApplication<Application>().getString(R.string.recommend_for_you),
                    dataList = data.forYou
                )
            )
            // A null hotCategory adds no category rows, and a null name becomes an empty title.
            data.hotCategory?.forEach { book ->
                viewModel.homeComicItems.add(HomeBookAdapter.EntityGridThreeColumn(1, book.name ?: "", book.list))
            }
            viewModel.homeComicItemsLiveData.value = viewModel.homeComicItems
        }
    }
}
