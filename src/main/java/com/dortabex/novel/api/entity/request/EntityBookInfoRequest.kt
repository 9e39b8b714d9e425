package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * bookId has no default, so every request must name a book.
 */
data class EntityBookInfoRequest(
    @JsonField("book_id")
    private var bookId: String,
) : ClientInfo()
