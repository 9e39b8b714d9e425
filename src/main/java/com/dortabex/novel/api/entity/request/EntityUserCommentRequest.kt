/*
 * Paged comment query keyed by uid, sending page and page_size, all required.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityUserCommentRequest(
    private val uid: String,
    private val page: Int,
    @SerializedName("page_size") private val pageSize: Int
) : ClientInfo()
