package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * chapterId is required; there is no default chapter.
 */
data class EntityChapterInfoRequest(
    @JsonField("chapter_id")
    private var chapterId: String
) : ClientInfo()
