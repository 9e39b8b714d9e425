package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * Only content and style are required; the book, chapter and comment ids and fileList may be null.
 */
data class EntityFeedbackRequest(
    @JsonField("book_id") private var bookId: String?,
    @JsonField("chapter_id") private var chapterId: String?,
    @JsonField("cmt_id") private var cmtId: String?,
    private var content: String,
    @JsonField("file_list") private var fileList: List<String>?,
    private var style: Int
) : ClientInfo()
