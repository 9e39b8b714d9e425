/*
 * Response holding a list whose elements are EntityChapterList objects, extending ErrorResponse.
 */
package com.dortabex.novel.api.entity.response

import com.dortabex.novel.api.entity.EntityChapterList
import app.session.ErrorResponse

data class EntityChapterListResponse(
    var list: List<EntityChapterList>
) : ErrorResponse()
