/*
 * Request body sending a single book id under the book_id key.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityBookInfoRequest(
    @SerializedName("book_id")
    private var bookId: String,
) : ClientInfo()
