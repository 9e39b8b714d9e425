package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * Same uid, page and pageSize fields as EntityUserCommentRequest, all fixed once constructed.
 */
data class EntityUserSubscribeRequest(
    private val uid: String,
    private val page: Int,
    @JsonField("page_size") private val pageSize: Int
    ) : ClientInfo()
