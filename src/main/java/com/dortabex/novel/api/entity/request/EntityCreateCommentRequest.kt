package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * Every field defaults to an empty string, so callers pass only what applies. Note that stars is a
 * String, not a number.
 */
data class EntityCreateCommentRequest(
    @JsonField("book_id")
    private val bookId: String? = "",
    private val stars: String? = "",
    private val content: String? = "",
    @JsonField("sticker_id")
    private val stickerId: String? = "",
    @JsonField("reply_id")
    private val replyId: String? = ""
) : ClientInfo()
