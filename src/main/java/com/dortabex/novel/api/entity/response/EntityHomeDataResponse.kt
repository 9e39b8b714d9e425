package com.dortabex.novel.api.entity.response

import app.session.ErrorResponse
import com.dortabex.novel.api.entity.EntityBookInfo
import com.dortabex.novel.api.entity.EntityGenreBookList
import json.JsonField

/**
 * Only hotCategory may be null; the four book lists are required and non-null, though possibly
 * empty.
 */
data class EntityHomeDataResponse(
    var latest: List<EntityBookInfo>,
    @JsonField("popular_list")
    var popularList: List<EntityBookInfo>,
    @JsonField("new_book")
    var newBook: List<EntityBookInfo>,
    @JsonField("for_you")
    var forYou: List<EntityBookInfo>,
    @JsonField("hot_category")
    var hotCategory: List<EntityGenreBookList>?,
): ErrorResponse()
