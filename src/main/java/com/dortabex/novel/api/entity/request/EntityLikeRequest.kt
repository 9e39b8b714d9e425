/*
 * Like payload carrying book, chapter, comment and reply ids. Each defaults to an empty string,
 * which Gson writes, while an explicit null is dropped by default.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityLikeRequest(
    @SerializedName("book_id") private var bookId: String? = "",
    @SerializedName("chapter_id") private var chapterId: String? = "",
    @SerializedName("cmt_id") private var cmtId: String? = "",
    @SerializedName("reply_id") private var replyId: String? = ""
) : ClientInfo()
