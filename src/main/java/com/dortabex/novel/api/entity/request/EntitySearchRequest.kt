package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * keyword, page and pageSize have no defaults, so every search states its own page.
 */
data class EntitySearchRequest(
    private var keyword: String,
    private var page: Int,
    @JsonField("page_size")private var pageSize: Int,
) : ClientInfo()
