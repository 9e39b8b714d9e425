/*
 * Response wrapping a mutable list of EntityMessage entries, extending ErrorResponse.
 */
package com.dortabex.novel.api.entity.response

import com.dortabex.novel.api.entity.EntityMessage
import app.session.ErrorResponse

data class EntityMessageListResponse(
    var list: List<EntityMessage>
) : ErrorResponse()
