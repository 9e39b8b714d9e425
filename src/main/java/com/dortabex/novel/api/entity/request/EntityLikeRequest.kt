package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * All four ids default to empty string, so callers may pass only those that apply.
 */
data class EntityLikeRequest(
    @JsonField("book_id") private var bookId: String? = "",
    @JsonField("chapter_id") private var chapterId: String? = "",
    @JsonField("cmt_id") private var cmtId: String? = "",
    @JsonField("reply_id") private var replyId: String? = ""
) : ClientInfo()
