package com.dortabex.novel.api.entity

import com.google.gson.annotations.SerializedName

/**
 * 功能描述：章节列表对象类
 *
 */
data class EntityChapterList(
    @SerializedName("book_id")
    var bookId: String = "",
    var id: String = "",
    @SerializedName("is_new")
    var isNew: Boolean = false,
    var lang: String = "",
    @SerializedName("last_modify")
    var lastModify: String = "",
    var no: String = "",
    @SerializedName("order_id")
    var orderId: String = "",
    @SerializedName("tf_time")
    var tfTime: String = "",
    var title: String = "",
    var type: String = "",
    var url: String = "",
    @SerializedName("vol_id")
    var volId: String = ""
)
