/*
 * Gson-mapped record linking a user, a comment and a feed by snake_case ids, with optional nested
 * comment and book objects.
 */
package com.dortabex.novel.api.entity

import com.google.gson.annotations.SerializedName

data class EntityUserComment(
    @SerializedName("user_id")
    private val userId: String? = "",
    // comment ID
    @SerializedName("cmt_id")
    val cmtId: String? = "",
    @SerializedName("feed_id")
    private val feedId: String? = "",
    val cmt: EntityComment? = null,
    val book: EntityBookInfo? = null
)
