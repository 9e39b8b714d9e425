/*
 * Recommendation query keyed by book_id, with num defaulting to 6 when omitted.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityRecommendForYouRequest(
    @SerializedName("book_id") private var bookId: String,
    private var num: Int = 6
) : ClientInfo()
