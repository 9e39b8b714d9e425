package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * Defaults are empty preId and type with pageSize 0; only pageSize is non-null.
 */
data class EntityMessageRequest(
    @JsonField("pre_id") private val preId: String? = "",
    @JsonField("page_size") private val pageSize: Int = 0,
    private val type: String? = ""
) : ClientInfo()
