/*
 * Request body sending one chapter id under the chapter_id key.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityChapterInfoRequest(
    @SerializedName("chapter_id")
    private var chapterId: String
) : ClientInfo()
