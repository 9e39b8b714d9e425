package com.dortabex.novel.api.entity

import com.google.gson.annotations.SerializedName

/**
 * 功能描述：小说章节对象类
 *
 */
data class EntityChapterInfo(
    val id: String = "",

    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("vol_id")
    val volId: String = "",
    val lang: String = "",
    @SerializedName("order_id")
    val orderId: String = "",
    @SerializedName("book_id")
    val bookId: String = "",
    val title: String = "",
    val type: Int? = null,
    val url: String = "",
    val content: String = "",
    @SerializedName("content_size")
    val contentSize: String = "",
    val fixed: String = "",
    @SerializedName("group_name")
    val groupName: String = "",
    @SerializedName("last_modify")
    val lastModify: String = "",
    @SerializedName("add_time")
    val addTime: String = "",
    val prev: EntityChapterInfo? = null,
    val next: EntityChapterInfo? = null,
    @SerializedName("pic_list")
    val picList: List<EntityPic>? = null,
    val blank: Boolean? = null,
    @SerializedName("o_url")
    val o_url: String? = null,

    @SerializedName("show_url")
    val showUrl:Boolean? = null,
    @SerializedName("share_title")
    val shareTitle:String = "",
)
