/*
 * Search response shaped exactly like EntityBookListResponse: one list of EntityBookInfo.
 */
package com.dortabex.novel.api.entity.response

import com.dortabex.novel.api.entity.EntityBookInfo
import app.session.ErrorResponse

data class EntitySearchResponse(
    var list: List<EntityBookInfo>
) : ErrorResponse()
