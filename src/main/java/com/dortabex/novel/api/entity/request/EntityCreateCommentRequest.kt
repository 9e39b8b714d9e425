/*
 * Comment submission request. Stars is sent as a string, and every field, including sticker_id and
 * reply_id, defaults to an empty string.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityCreateCommentRequest(
    @SerializedName("book_id")
    private val bookId: String? = "",
    private val stars: String? = "",
    private val content: String? = "",
    @SerializedName("sticker_id")
    private val stickerId: String? = "",
    @SerializedName("reply_id")
    private val replyId: String? = ""
) : ClientInfo()
