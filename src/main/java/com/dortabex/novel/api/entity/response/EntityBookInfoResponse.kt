/*
 * Carries a book's info together with its other languages; both fields default to null, so callers
 * must handle either being absent.
 */
package com.dortabex.novel.api.entity.response

import app.session.ErrorResponse
import com.dortabex.novel.api.entity.EntityBookInfo
import com.dortabex.novel.api.entity.EntityLanguage
import com.google.gson.annotations.SerializedName

data class EntityBookInfoResponse(
    val info: EntityBookInfo? = null,
    @SerializedName("diff_lang")
    val diffLanguage: List<EntityLanguage>? = null

): ErrorResponse()
