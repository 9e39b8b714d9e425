/*
 * Paged comment query. book_id, chapter_id and cmt_id default to empty strings, but page and
 * page_size have no defaults and must always be passed.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityCommentListRequest(
    @SerializedName("book_id")
    private val bookId: String = "",
    @SerializedName("chapter_id")
    private val chapterId: String = "",
    // comment ID
    @SerializedName("cmt_id")
    private val cmtId: String = "",
    private val page: Int,
    @SerializedName("page_size")
    private val pageSize: Int,
) : ClientInfo()
