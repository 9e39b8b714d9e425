/*
 * Returns a user's comment list and all_num; unlike the comment list response, the list itself may
 * be null.
 */
package com.dortabex.novel.api.entity.response

import app.session.ErrorResponse
import com.dortabex.novel.api.entity.EntityUserComment
import com.google.gson.annotations.SerializedName

data class EntityUserCommentResponse(
    var list: List<EntityUserComment>?,
    @SerializedName("all_num")
    var allNum: String?
): ErrorResponse()
