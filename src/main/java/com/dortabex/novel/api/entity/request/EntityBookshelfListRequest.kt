/*
 * Request sending check_time as a string, along with ClientInfo's inherited fields.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityBookshelfListRequest(
    @SerializedName("check_time")
    private var checkTime: String
) : ClientInfo()
