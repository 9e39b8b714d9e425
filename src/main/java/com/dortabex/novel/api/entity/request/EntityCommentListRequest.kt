package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * The three IDs default to empty strings, but page and pageSize must always be given.
 */
data class EntityCommentListRequest(
    @JsonField("book_id")
    private val bookId: String = "",
    @JsonField("chapter_id")
    private val chapterId: String = "",
    // comment ID
    @JsonField("cmt_id")
    private val cmtId: String = "",
    private val page: Int,
    @JsonField("page_size")
    private val pageSize: Int,
) : ClientInfo()
