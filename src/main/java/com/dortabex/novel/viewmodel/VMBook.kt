/*
 * Book view model that serves home lists, book details, chapter data, search, subscriptions and
 * filter results to the UI. Each paged list is a Pager of twenty items whose PagingSource factory
 * reads mutable fields (category, keyword, the subscribe fields and the filter fields) when a
 * source is created, so callers set those fields first and then refresh the list. subscribeBook
 * and loadChapterInfo call the repository on Dispatchers.IO and publish on the main thread, with
 * bookInfo and chapterInfo holding the last loaded objects alongside their LiveData.
 */
package com.dortabex.novel.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.api.ApiResult
import com.dortabex.novel.api.entity.EntityAlphabetic
import com.dortabex.novel.api.entity.EntityBookInfo
import com.dortabex.novel.api.entity.EntityBookType
import com.dortabex.novel.api.entity.EntityBookshelf
import com.dortabex.novel.api.entity.EntityChapterInfo
import com.dortabex.novel.api.entity.EntityChapterList
import com.dortabex.novel.api.entity.EntityGenre
import com.dortabex.novel.api.entity.EntityStatus
import com.dortabex.novel.api.entity.request.EntityBookSubscribe
import com.dortabex.novel.api.entity.request.EntityChapterInfoRequest
import com.dortabex.novel.base.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.BookRepository
import app.repository.BookSubscribeCall
import app.repository.BookUnsubscribeCall
import app.repository.ChapterInfoCall
import app.repository.GenreBookListPagingSource
import app.repository.HistoryListPagingSource
import app.repository.HotBookListPagingSource
import app.repository.LatestBookListPagingSource
import app.repository.NewBookListPagingSource
import app.repository.SearchPagingSource
import app.repository.UserSubscribePagingSource

class VMBook @JvmOverloads constructor(application: Application, val repository: BookRepository = BookRepository()) :
    BaseAndroidViewModel(application) {

    /**
     * Mutable backing lists paired with LiveData; nothing in this class fills or posts them.
     */
    val homeComicItems = ArrayList<Any>()
    val homeComicItemsLiveData = MutableLiveData<List<Any>>()
    val homeNovelItems = ArrayList<Any>()
    val homeNovelItemsLiveData = MutableLiveData<List<Any>>()

    var bookInfo: EntityBookInfo? = null
    val bookInfoLiveData = MutableLiveData<EntityBookInfo>()
    val shelf = MutableLiveData<List<EntityBookshelf>>()
    val bookListLiveData = MutableLiveData<List<EntityBookInfo>>()
    /**
     * Starts as "manga" and is read by the latest, hot and new book sources; changing it leaves
     * each list on its current source until that list is refreshed.
     */
    var category = MutableLiveData("manga")
    val latestBooks = Pager(
        config = PagingConfig(pageSize = 20, initialLoadSize = 20),
        pagingSourceFactory = { LatestBookListPagingSource(category.value, repository) }
    ).liveData.cachedIn(viewModelScope)
    val hotBooks = Pager(
        config = PagingConfig(pageSize = 20, initialLoadSize = 20),
        pagingSourceFactory = { HotBookListPagingSource(category.value, repository) }
    ).liveData.cachedIn(viewModelScope)
    val newBooks = Pager(
        config = PagingConfig(pageSize = 20, initialLoadSize = 20),
        pagingSourceFactory = { NewBookListPagingSource(category.value, repository) }
    ).liveData.cachedIn(viewModelScope)

    /**
     * History takes no parameters, so a refresh rebuilds an identical source.
     */
    val historyBooks = Pager(
        config = PagingConfig(pageSize = 20, initialLoadSize = 20),
        pagingSourceFactory = { HistoryListPagingSource(repository) }
    ).liveData.cachedIn(viewModelScope)

    val chapterList = ArrayList<EntityChapterList>()
    val chapterListLiveData = MutableLiveData<List<EntityChapterList>>()

    var keyword = ""
    /**
     * keyword is captured when the SearchPagingSource is built, so a new search needs keyword set
     * first and then a refresh of this list.
     */
    val searchResults = Pager(
        config = PagingConfig(pageSize = 20, initialLoadSize = 20),
        pagingSourceFactory = { SearchPagingSource(repository,keyword) }
    ).liveData.cachedIn(viewModelScope)

    var subscribeUserId = ""
    var subscribeBookType = ""
    /**
     * User id and book type are captured at source creation in the same way as keyword.
     */
    val subscribedBooks = Pager(
        config = PagingConfig(pageSize = 20, initialLoadSize = 20),
        pagingSourceFactory = { UserSubscribePagingSource(subscribeUserId,subscribeBookType,repository) }
    ).liveData.cachedIn(viewModelScope)
    var filterType = ""
    var filterGenre = ""
    var filterLetter = ""
    var filterStatus = ""
    var filterSort = ""
    var filterTag = ""
    var filterRegion = ""

    /**
     * All seven filter fields are passed on every source creation; empty strings are passed
     * through as they are.
     */
    val filteredBooks = Pager(
        config = PagingConfig(pageSize = 20, initialLoadSize = 20),
        pagingSourceFactory = { GenreBookListPagingSource(repository,filterType,filterGenre,filterLetter,filterStatus,filterSort,filterTag,filterRegion) }
    ).liveData.cachedIn(viewModelScope)

    val bookTypes = MutableLiveData<List<EntityBookType>>()
    val genres = MutableLiveData<List<EntityGenre>>()
    val alphabetics = MutableLiveData<List<EntityAlphabetic>>()
    val statuses = MutableLiveData<List<EntityStatus>>()
    val deleteHistoryResult = MutableLiveData<String>()

    val chapterInfoLiveData = MutableLiveData<EntityChapterInfo>()

    var chapterInfo: EntityChapterInfo? = null

    fun subscribeBook(isSubscribe: Boolean, bookId: String?) {
        // A null or blank id returns before loadingLiveData is set, so the loading state never
        // changes.
        if (bookId.isNullOrBlank()) return
        viewModelScope.launch {
            loadingLiveData.value = true


            // 取消订阅
            if (!isSubscribe) {
                when (val result = withContext(Dispatchers.IO) { BookUnsubscribeCall(repository, EntityBookSubscribe(bookId))() }) {
                    is ApiResult.Success -> {
                        // bookInfo is changed in place and set again on bookInfoLiveData so
                        // observers see the new subscribed flag; if bookInfo is null nothing is
                        // emitted.
                        bookInfo?.subscribed = isSubscribe
                        bookInfo?.let { bookInfoLiveData.value = it }
                    }
                    is ApiResult.ApiError -> {
                        errorLiveData.value = result.error
                    }
                    else -> {}
                }
                // Loading is cleared after every outcome, including results that are neither
                // Success nor ApiError.
                loadingLiveData.value = false
            }
            // 添加到书架
            else {
                when (val result = withContext(Dispatchers.IO) { BookSubscribeCall(repository, EntityBookSubscribe(bookId))() }) {
                    is ApiResult.Success -> {
                        bookInfo?.subscribed = isSubscribe
                        bookInfo?.let { bookInfoLiveData.value = it }
                    }

                    is ApiResult.ApiError -> {
                        errorLiveData.value = result.error
                    }

                    else -> {}
                }
                loadingLiveData.value = false
            }
        }

    }

    fun loadChapterInfo(mChapterId: String) {
        viewModelScope.launch {
            // Only Success is handled; failures leave chapterInfo and chapterInfoLiveData as they
            // were, and loadingLiveData is not used.
            when (val result = withContext(Dispatchers.IO) { ChapterInfoCall(repository, EntityChapterInfoRequest(mChapterId))() }) {
                is ApiResult.Success -> {
                    chapterInfo = result.data.info
                    // A null info in the response clears chapterInfo but emits nothing, so
                    // observers keep the previous chapter.
                    chapterInfo?.let { chapterInfoLiveData.value = it }
                }

                else -> {}
            }
        }
    }


    fun setCategory(value: String) {
        // Setting value must happen on the main thread; the paged lists pick up the new category
        // only when they next create a source.
        category.value = value
    }
}
