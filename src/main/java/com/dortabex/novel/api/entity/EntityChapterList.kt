package com.dortabex.novel.api.entity

import o3.b_2

/**
 * 功能描述：章节列表对象类
 *
 */
data class EntityChapterList(
    @b_2("book_id")
    var bookId: String = "",
    var id: String = "",
    @b_2("is_new")
    var isNew: Boolean = false,
    var lang: String = "",
    @b_2("last_modify")
    var lastModify: String = "",
    var no: String = "",
    @b_2("order_id")
    var orderId: String = "",
    @b_2("tf_time")
    var tfTime: String = "",
    var title: String = "",
    var type: String = "",
    var url: String = "",
    @b_2("vol_id")
    var volId: String = ""
)
