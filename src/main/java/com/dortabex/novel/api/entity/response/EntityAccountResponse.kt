/*
 * Wraps one account's user info in a response that also inherits ErrorResponse.
 */
package com.dortabex.novel.api.entity.response

import app.session.ErrorResponse
import com.dortabex.novel.api.entity.EntityUserinfo

data class EntityAccountResponse(
    var info: EntityUserinfo,
): ErrorResponse()
