package com.dortabex.novel.api.entity.response

import app.session.ErrorResponse
import json.JsonField

/**
 * picUrl and picTime are required, non-null Strings with no defaults.
 */
data class EntityEditUserProfileResponse(
    @JsonField("pic_url")
    var picUrl: String,

    @JsonField("pic_time")
    var picTime: String
): ErrorResponse()
