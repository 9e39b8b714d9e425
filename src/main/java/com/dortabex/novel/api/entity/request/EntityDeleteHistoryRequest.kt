package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * Carries all chapter ids in one String, unlike fileList elsewhere, which is a list.
 */
data class EntityDeleteHistoryRequest(
    @JsonField("chapter_ids") private var chapterIds: String,
) : ClientInfo()
