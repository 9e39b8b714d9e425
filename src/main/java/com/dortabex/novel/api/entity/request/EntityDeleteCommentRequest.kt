package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * When omitted, both IDs are empty strings rather than null.
 */
data class EntityDeleteCommentRequest(
    @JsonField("book_id")
    private val bookId: String? = "",
    @JsonField("cmt_id")
    private val cmtId: String? = "",
) : ClientInfo()
