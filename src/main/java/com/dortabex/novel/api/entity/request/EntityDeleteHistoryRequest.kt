/*
 * Request payload that Gson writes with a single chapter_ids string, extending ClientInfo.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityDeleteHistoryRequest(
    @SerializedName("chapter_ids") private var chapterIds: String,
) : ClientInfo()
