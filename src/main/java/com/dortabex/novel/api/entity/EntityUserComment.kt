package com.dortabex.novel.api.entity

import json.JsonField

/**
 * Every field is nullable with a default, so EntityUserComment() with no arguments still builds an
 * instance.
 */
data class EntityUserComment(
    @JsonField("user_id")
    private val userId: String? = "",
    // comment ID
    @JsonField("cmt_id")
    val cmtId: String? = "",
    @JsonField("feed_id")
    private val feedId: String? = "",
    val cmt: EntityComment? = null,
    val book: EntityBookInfo? = null
)
