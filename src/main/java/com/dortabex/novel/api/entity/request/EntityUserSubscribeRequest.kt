/*
 * Paged subscription query with the same shape as the comment query: uid, page and page_size.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityUserSubscribeRequest(
    private val uid: String,
    private val page: Int,
    @SerializedName("page_size") private val pageSize: Int
    ) : ClientInfo()
