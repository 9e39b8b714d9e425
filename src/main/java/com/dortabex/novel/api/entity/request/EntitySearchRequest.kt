/*
 * Paged keyword search payload; Gson writes pageSize as page_size and other fields by name.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntitySearchRequest(
    private var keyword: String,
    private var page: Int,
    @SerializedName("page_size")private var pageSize: Int,
) : ClientInfo()
