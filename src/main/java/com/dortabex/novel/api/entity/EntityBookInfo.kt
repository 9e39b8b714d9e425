package com.dortabex.novel.api.entity

import com.google.gson.annotations.SerializedName

/**
 * A book as the lists, the shelf and the book page show it.
 */
data class EntityBookInfo(
    @SerializedName("book_id")
    val bookId: String = "",
    val name: String = "",
    val cover: String = "",
    val author: String = "",
    val subtitle: String = "",
    val intro: String = "",
    val genres: List<String>? = null,
    val rating: String? = null,
    @SerializedName("rating_count")
    val ratingCount: String? = null,
    @SerializedName("read_count")
    val readCount: String? = null,
    @SerializedName("follower_count")
    val followerCount: String? = null,
    val completed: String? = null,
    var subscribed: Boolean? = null,
    /** "0" a novel, "1" a comic. */
    val type: String? = null,
    @SerializedName("first_chapter_id")
    val firstChapterId: String? = null,
    @SerializedName("share_title")
    val shareTitle: String? = null,
    @SerializedName("share_intro")
    val shareIntro: String? = null,
    @SerializedName("share_url")
    val shareUrl: String? = null,
    /** A reading-history entry's id (history/show/), which history/destroy/ takes. */
    @SerializedName("history_id")
    val historyId: String? = null
) {
    /** The genres as one line of text, as the book page shows them. */
    val genre: String?
        get() = genres?.joinToString(", ")

    /** Whether the book is ticked in the history list's selection; not sent. */
    @Transient
    var isChecked: Boolean = false
}
