/*
 * Paged genre book-list query: Gson writes the category id and name, the alphabetic, year, status
 * and sort filters as strings, then page and page_size. No field has a default, so callers must
 * pass every filter.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityGenreBookListRequest(
    @SerializedName("category_id") private var categoryId: String,
    @SerializedName("category_name") private var categoryName: String,
    private var alphabetic: String,
    private var year: String,
    private var status: String,
    private var sort: String,
    private var page: Int,
    @SerializedName("page_size") private var pageSize: Int,
    ) : ClientInfo()
