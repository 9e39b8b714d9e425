package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * bookId is required here, unlike the defaulted IDs in the comment requests.
 */
data class EntityChapterListRequest(
    @JsonField("book_id")
    private val bookId: String,
) : ClientInfo()
