package com.dortabex.novel.api.entity

import com.google.gson.annotations.SerializedName

/**
 * 功能描述：书架对象
 *
 */

data class EntityBookshelf(
    val id: String = "",
    val lang: String = "",
    @SerializedName("set_top")
    val setTop: String = "",
    val type: String = "",

    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("book_id")
    val bookId: String = "",
    @SerializedName("reading_id")
    val readingId: String = "",
    @SerializedName("last_time")
    val lastTime: String = "",

    @SerializedName("check_time")
    val checkTime: String = "",
    @SerializedName("book_time")
    val bookTime: String = "",
    val info: EntityBookInfo? = null,
    val title: String = "",
    @SerializedName("is_update")
    val isUpdate: Boolean? = false,
    @SerializedName("og_time")
    val ogTime: String = ""
)
