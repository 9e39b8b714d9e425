/*
 * Feedback payload with required content and style, plus optional book, chapter and comment ids
 * and a file list; Gson writes annotated properties under snake_case keys and drops nulls by
 * default.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityFeedbackRequest(
    @SerializedName("book_id") private var bookId: String?,
    @SerializedName("chapter_id") private var chapterId: String?,
    @SerializedName("cmt_id") private var cmtId: String?,
    private var content: String,
    @SerializedName("file_list") private var fileList: List<String>?,
    private var style: Int
) : ClientInfo()
