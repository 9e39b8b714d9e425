/*
 * Holds genre, alphabetic and status lists for browsing categories; the status list is read from
 * the key status_list.
 */
package com.dortabex.novel.api.entity.response

import app.session.ErrorResponse
import com.dortabex.novel.api.entity.EntityGenre
import com.dortabex.novel.api.entity.EntityStatus
import com.google.gson.annotations.SerializedName

data class EntityBookCategoryResponse(
    var list: List<EntityGenre>,

    var alphabetic: List<String>,

    @SerializedName("status_list")
    var statusList: List<EntityStatus>
): ErrorResponse()
