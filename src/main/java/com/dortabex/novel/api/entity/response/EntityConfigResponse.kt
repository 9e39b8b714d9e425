/*
 * Wraps a list of config entries in a response inheriting ErrorResponse.
 */
package com.dortabex.novel.api.entity.response

import app.session.ErrorResponse
import com.dortabex.novel.api.entity.EntityConfig

data class EntityConfigResponse(
    var list: List<EntityConfig>
): ErrorResponse()
