/*
 * Holds one message record as Gson fills it from JSON, mapping snake_case keys to properties
 * through @SerializedName; unannotated fields such as content and pic_time bind to keys of the
 * same name.
 */
package com.dortabex.novel.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and any key
 * missing from the JSON leaves its null or zero default in place.
 */
data class EntityMessage(
    @SerializedName("add_time")var addTime:String? = null,
    @SerializedName("book_cover")
    var bookCover: String? = null,
    @SerializedName("book_id") var bookId:String? = null,
    @SerializedName("book_name")var bookName:String? = null,
    @SerializedName("book_url")var bookUrl:String? = null,
    var content: String? = null,
    @SerializedName("feed_type")var feedType:Int = 0,
    @SerializedName("head_pic")var headPic:String? = null,
    @SerializedName("icon_url")var iconUrl:String? = null,
    var id: String? = null,
    @SerializedName("is_read")var isRead:String? = null,
    var message:String? = null,
    @SerializedName("opt_id")var optId:String? = null,
    @SerializedName("opt_user_id") var optUserId:String? = null,
    var pic_time:Int = 0,
    var text:String? = null,
    @SerializedName("thumb_url") var thumbUrl:String? = null,
    var type:String? = null,
    @SerializedName("user_id")var userId:String? = null,
    @SerializedName("user_name")var user_name:String? = null,
)
