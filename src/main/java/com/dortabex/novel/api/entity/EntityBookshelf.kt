package com.dortabex.novel.api.entity

import o3.b_2

/**
 * 功能描述：书架对象
 *
 */

data class EntityBookshelf(
    val id: String = "",
    val lang: String = "",
    @b_2("set_top")
    val setTop: String = "",
    val type: String = "",

    @b_2("user_id")
    val userId: String = "",
    @b_2("book_id")
    val bookId: String = "",
    @b_2("reading_id")
    val readingId: String = "",
    @b_2("last_time")
    val lastTime: String = "",

    @b_2("check_time")
    val checkTime: String = "",
    @b_2("book_time")
    val bookTime: String = "",
    val info: EntityBookInfo? = null,
    val title: String = "",
    @b_2("is_update")
    val isUpdate: Boolean? = false,
    @b_2("og_time")
    val ogTime: String = ""
)
