package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * checkTime is required and is held as a String, not a number.
 */
data class EntityBookshelfListRequest(
    @JsonField("check_time")
    private var checkTime: String
) : ClientInfo()
