/*
 * Response wrapping a mutable list of EntityBookshelf entries, extending ErrorResponse.
 */
package com.dortabex.novel.api.entity.response

import com.dortabex.novel.api.entity.EntityBookshelf
import app.session.ErrorResponse

data class EntityBookshelfListResponse(
    var list: List<EntityBookshelf>
) : ErrorResponse()
