/*
 * Response wrapping a mutable list of EntityBookInfo, with ErrorResponse as base class.
 */
package com.dortabex.novel.api.entity.response

import com.dortabex.novel.api.entity.EntityBookInfo
import app.session.ErrorResponse

data class EntityBookListResponse(
    var list: List<EntityBookInfo>
) : ErrorResponse()
