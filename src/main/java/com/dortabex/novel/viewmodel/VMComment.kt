/*
 * Backs the comment screens: a one-shot load fetches the first 20 book comments and their total,
 * like and unlike calls report only API errors, and pagers stream book, chapter and user comment
 * lists and their replies. Each pager factory reads the mutable id fields when it builds a source,
 * so those fields act as shared query state for every later refresh.
 */
package com.dortabex.novel.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.dortabex.novel.api.entity.EntityComment
import com.dortabex.novel.api.entity.EntitySticker
import com.dortabex.novel.api.entity.EntityUserComment
import com.dortabex.novel.api.entity.request.EntityCommentListRequest
import com.dortabex.novel.api.entity.request.EntityLikeRequest
import com.dortabex.novel.base.BaseAndroidViewModel
import app.api.ApiResult
import app.repository.CommentBookPagingSource
import app.repository.CommentBookSubPagingSource
import app.repository.CommentChapterPagingSource
import app.repository.CommentChapterSubPagingSource
import app.repository.BookCommentListCall
import app.repository.CommentRepository
import app.repository.LikeCommentCall
import app.repository.UserCommentPagingSource
import app.repository.UnlikeCommentCall
import kotlinx.coroutines.launch

/**
 * Comment screens' state. Each pager factory reads bookId, chapterId, commentId, userId or commentType
 * when it builds a new source, so set them before the first load or before refreshing.
 */
class VMComment @JvmOverloads constructor(
    app: Application,
    val repository: CommentRepository = CommentRepository()
) : BaseAndroidViewModel(app) {


    /**
     * Total from the last successful book-info load, taken from allNum and mirrored into
     * pageCountLiveData.
     */
    var pageCount = 0
    var bookId: String = ""
    val pageCountLiveData = MutableLiveData<Int>()
    /**
     * Holds only page 1 (20 items) from getCommentListForBookInfo, apart from the paged streams.
     */
    val commentsLiveData = MutableLiveData<List<EntityComment>>()

    // 表情
    var selectedSticker: EntitySticker? = null
    val stickerLiveData = MutableLiveData<EntitySticker?>()
    /**
     * Set to true on each clearSticker call, so observers can reset the input even when the
     * sticker was already null.
     */
    val stickerClearedLiveData = MutableLiveData<Boolean?>()

    val commentSentLiveData = MutableLiveData<Boolean>()
    val commentDeletedLiveData = MutableLiveData<Boolean>()

    var chapterId = ""
    var commentId = ""


    /**
     * Signals the UI only through stickerClearedLiveData; stickerLiveData keeps its last value.
     */
    fun clearSticker() {
        selectedSticker = null
        stickerClearedLiveData.value = true
    }


    /**
     * 获取书籍详情中的评论列表
     */
    fun getCommentListForBookInfo(bookId: String) {
        viewModelScope.launch {
            val result = BookCommentListCall(
                repository, EntityCommentListRequest(bookId = bookId, page = 1, pageSize = 20)
            )()
            // A non-success result leaves commentsLiveData and pageCount at their previous values.
            if (result is ApiResult.Success) {
                commentsLiveData.value = result.data.list
                // 总数为空或空白时按 0 处理
                val allNum = result.data.allNum
                // For example, allNum "35" gives 35, while null, "" or "  " give 0.
                pageCount = if (!allNum.isNullOrBlank()) allNum.toInt() else 0
                pageCountLiveData.value = pageCount
            }
        }
    }


    /**
     * 点赞
     */
    fun likeBookComment(bookId: String?, commentId: String?) {
        viewModelScope.launch {
            val result = LikeCommentCall(
                repository, EntityLikeRequest(bookId = bookId, cmtId = commentId)
            )()
            // Success needs no action; only ApiError reaches the inherited errorLiveData, and
            // other results are dropped.
            when (result) {
                is ApiResult.Success -> {

                }

                is ApiResult.ApiError -> {
                    errorLiveData.value = result.error
                }

                else -> {}
            }
        }
    }

    /**
     * 取消点赞
     */
    fun unlikeBookComment(bookId: String?, commentId: String?) {
        viewModelScope.launch {
            val result = UnlikeCommentCall(
                repository, EntityLikeRequest(bookId = bookId, cmtId = commentId)
            )()
            // Same handling as likeBookComment: only an ApiError is surfaced.
            when (result) {
                is ApiResult.Success -> {

                }

                is ApiResult.ApiError -> {
                    errorLiveData.value = result.error
                }

                else -> {}
            }
        }
    }

    /**
     * initialLoadSize equals pageSize, so the first load fetches 20 items instead of Paging's
     * default of three pages; cachedIn keeps loaded pages in viewModelScope for re-observers.
     */
    val commentPages: LiveData<PagingData<EntityComment>> =
        Pager(PagingConfig(pageSize = 20, initialLoadSize = 20)) {
            // Runs for every new source, so bookId is read at that moment; for example, set bookId
            // to "7" and refresh to load book 7.
            CommentBookPagingSource(repository, bookId)
        }.liveData.cachedIn(viewModelScope)


    private val _bookCommentPages: LiveData<PagingData<EntityComment>> =
        Pager(PagingConfig(pageSize = 20, initialLoadSize = 20)) {
            // Reads both bookId and commentId, so replies follow whichever comment is set when the
            // source is rebuilt.
            CommentBookSubPagingSource(repository, bookId, commentId)
        }.liveData.cachedIn(viewModelScope)
    val bookCommentPages: LiveData<PagingData<EntityComment>>
        get() = _bookCommentPages

    private val _chapterCommentPages =
        Pager(
            PagingConfig(pageSize = 20, initialLoadSize = 20)
        ) {
            CommentChapterPagingSource(repository, chapterId)
        }.liveData.cachedIn(viewModelScope)
    val chapterCommentPages: LiveData<PagingData<EntityComment>>
        get() = _chapterCommentPages

    private val chapterCommentsPager =
        Pager(
            PagingConfig(pageSize = 20, initialLoadSize = 20)
        ) {
            CommentChapterSubPagingSource(repository, chapterId, commentId)
        }.liveData.cachedIn(viewModelScope)


    /**
     * Passed with commentType to every new UserCommentPagingSource.
     */
    var userId = ""
    var commentType = ""


    private val _userCommentPages =
        Pager(
            PagingConfig(pageSize = 20, initialLoadSize = 20)
        ) {
            UserCommentPagingSource(userId, commentType, repository)
        }.liveData.cachedIn(viewModelScope)
    val userCommentPages: LiveData<PagingData<EntityUserComment>>
        get() = _userCommentPages


    var sending = false


}
