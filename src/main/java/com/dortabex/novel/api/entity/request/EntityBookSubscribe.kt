/*
 * Request sending book ids as one string under the book_ids key.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityBookSubscribe(
    @SerializedName("book_ids")
    private val bookIds: String,
) : ClientInfo()
