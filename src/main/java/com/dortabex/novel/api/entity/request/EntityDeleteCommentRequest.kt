/*
 * Request naming a comment by book_id and cmt_id, both empty by default, plus ClientInfo fields.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityDeleteCommentRequest(
    @SerializedName("book_id")
    private val bookId: String? = "",
    @SerializedName("cmt_id")
    private val cmtId: String? = "",
) : ClientInfo()
