package com.dortabex.novel.api.entity

import o3.b_2

/**
 * Every property has a default, so a no-argument constructor exists; feedType and pic_time fall
 * back to 0 rather than null.
 */
data class EntityMessage(
    @b_2("add_time")var addTime:String? = null,
    @b_2("book_cover")
    var bookCover: String? = null,
    @b_2("book_id") var bookId:String? = null,
    @b_2("book_name")var bookName:String? = null,
    @b_2("book_url")var bookUrl:String? = null,
    var content: String? = null,
    @b_2("feed_type")var feedType:Int = 0,
    @b_2("head_pic")var headPic:String? = null,
    @b_2("icon_url")var iconUrl:String? = null,
    var id: String? = null,
    @b_2("is_read")var isRead:String? = null,
    var message:String? = null,
    @b_2("opt_id")var optId:String? = null,
    @b_2("opt_user_id") var optUserId:String? = null,
    var pic_time:Int = 0,
    var text:String? = null,
    @b_2("thumb_url") var thumbUrl:String? = null,
    var type:String? = null,
    @b_2("user_id")var userId:String? = null,
    @b_2("user_name")var user_name:String? = null,
)
