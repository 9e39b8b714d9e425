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
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class HomeNovelFetch(
    val viewModel: VMBook
) {
    suspend fun fetch() {
        val repository = viewModel.repository
        val info = ClientInfo().apply { lcType = "novel" }
        // repository request, run in the dispatcher's context
        val result = withContext(
            Dispatchers.IO,
            HomeDataCall(repository, info)
        )
        if (result is ApiResult.Success) {
            // Fills homeNovelItems, not homeComicItems, so the list built by HomeComicFetch is left
            // untouched.
            viewModel.homeNovelItems.clear()
            val data = result.data
            viewModel.homeNovelItems.add(HomeBookAdapter.EntityBanner(data.newBook))
            // The order differs from the comic feed. Latest uses EntityGridThreeColumn with 0, categories
            // pass 1, and recommendations come last as a horizontal row.
            viewModel.homeNovelItems.add(
                HomeBookAdapter.EntityGridThreeColumn(
                    0,
                    viewModel.getApplication<Application>().getString(R.string.latest),
                    data.latest
                )
            )
            // A null hotCategory skips the category rows, and a missing name shows as "".
            data.hotCategory?.forEach { book ->
                viewModel.homeNovelItems.add(HomeBookAdapter.EntityGridThreeColumn(1, book.name ?: "", book.list))
            }
            viewModel.homeNovelItems.add(
                HomeBookAdapter.EntityHorizontal(
                    moduleTitle = viewModel.getApplication<Application>().getString(R.string.recommend_for_you),
                    dataList = data.forYou
                )
            )
            viewModel.homeNovelItemsLiveData.value = viewModel.homeNovelItems
        }
    }
}

suspend fun VMBook.fetchHomeNovels() = HomeNovelFetch(this).fetch()

fun VMBook.loadNovels() {
    viewModelScope.launch { fetchHomeNovels() }
}
