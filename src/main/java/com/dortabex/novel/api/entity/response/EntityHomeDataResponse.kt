/*
 * Groups book lists for the home data: latest, popular, new and for-you lists of book info, plus
 * genre book lists.
 */
package com.dortabex.novel.api.entity.response

import app.session.ErrorResponse
import com.dortabex.novel.api.entity.EntityBookInfo
import com.dortabex.novel.api.entity.EntityGenreBookList
import com.google.gson.annotations.SerializedName

/**
 * Only hotCategory is nullable, so it is the one list callers must null-check before use.
 */
data class EntityHomeDataResponse(
    var latest: List<EntityBookInfo>,
    @SerializedName("popular_list")
    var popularList: List<EntityBookInfo>,
    @SerializedName("new_book")
    var newBook: List<EntityBookInfo>,
    @SerializedName("for_you")
    var forYou: List<EntityBookInfo>,
    @SerializedName("hot_category")
    var hotCategory: List<EntityGenreBookList>?,
): ErrorResponse()
