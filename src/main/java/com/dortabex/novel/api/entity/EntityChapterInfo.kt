package com.dortabex.novel.api.entity

import o3.b_2

/**
 * 功能描述：小说章节对象类
 *
 */
data class EntityChapterInfo(
    val id: String = "",

    @b_2("user_id")
    val userId: String = "",
    @b_2("vol_id")
    val volId: String = "",
    val lang: String = "",
    @b_2("order_id")
    val orderId: String = "",
    @b_2("book_id")
    val bookId: String = "",
    val title: String = "",
    val type: Int? = null,
    val url: String = "",
    val content: String = "",
    @b_2("content_size")
    val contentSize: String = "",
    val fixed: String = "",
    @b_2("group_name")
    val groupName: String = "",
    @b_2("last_modify")
    val lastModify: String = "",
    @b_2("add_time")
    val addTime: String = "",
    val prev: EntityChapterInfo? = null,
    val next: EntityChapterInfo? = null,
    @b_2("pic_list")
    val picList: List<EntityPic>? = null,
    val blank: Boolean? = null,
    @b_2("o_url")
    val o_url: String? = null,

    @b_2("show_url")
    val showUrl:Boolean? = null,
    @b_2("share_title")
    val shareTitle:String = "",
)
