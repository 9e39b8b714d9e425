/*
 * Wraps one chapter's info in a response inheriting ErrorResponse.
 */
package com.dortabex.novel.api.entity.response

import app.session.ErrorResponse
import com.dortabex.novel.api.entity.EntityChapterInfo

data class EntityChapterInfoResponse(
    var info: EntityChapterInfo,

): ErrorResponse()
