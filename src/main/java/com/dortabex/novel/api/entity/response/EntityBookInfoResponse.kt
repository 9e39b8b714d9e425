package com.dortabex.novel.api.entity.response

import app.session.ErrorResponse
import com.dortabex.novel.api.entity.EntityBookInfo
import com.dortabex.novel.api.entity.EntityLanguage
import json.JsonField

/**
 * Both fields default to null, so callers must null-check before use.
 */
data class EntityBookInfoResponse(
    val info: EntityBookInfo? = null,
    @JsonField("diff_lang")
    val diffLanguage: List<EntityLanguage>? = null

): ErrorResponse()
