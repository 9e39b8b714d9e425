/*
 * Upload response listing EntityFile entries; equality compares only that list, not ErrorResponse
 * members.
 */
package com.dortabex.novel.api.entity.response

import com.dortabex.novel.api.entity.EntityFile
import app.session.ErrorResponse

data class EntityUploadFileResponse(
    var list: List<EntityFile>
) : ErrorResponse()
