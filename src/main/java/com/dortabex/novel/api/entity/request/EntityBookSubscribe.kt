package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * book_ids is a single String rather than a list, so the caller builds it.
 */
data class EntityBookSubscribe(
    @JsonField("book_ids")
    private val bookIds: String,
) : ClientInfo()
