/*
 * Request body sending one book id under the book_id key.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityChapterListRequest(
    @SerializedName("book_id")
    private val bookId: String,
) : ClientInfo()
