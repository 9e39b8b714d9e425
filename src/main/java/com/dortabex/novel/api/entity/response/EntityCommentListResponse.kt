/*
 * Returns a comment list plus the nullable all_num value, which is typed as a String rather than a
 * number.
 */
package com.dortabex.novel.api.entity.response

import app.session.ErrorResponse
import com.dortabex.novel.api.entity.EntityComment
import com.google.gson.annotations.SerializedName

data class EntityCommentListResponse(
    var list: List<EntityComment>,

    @SerializedName("all_num")
    var allNum: String?
):ErrorResponse()
