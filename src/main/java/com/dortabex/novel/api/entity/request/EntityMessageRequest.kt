/*
 * Paged message query sending pre_id, page_size and type, defaulting to empty strings and zero so
 * a bare instance still serializes.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityMessageRequest(
    @SerializedName("pre_id") private val preId: String? = "",
    @SerializedName("page_size") private val pageSize: Int = 0,
    private val type: String? = ""
) : ClientInfo()
