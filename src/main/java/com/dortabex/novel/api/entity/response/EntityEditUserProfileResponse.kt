/*
 * Returns the picture URL and picture time for a profile edit, both typed as non-null Strings.
 */
package com.dortabex.novel.api.entity.response

import app.session.ErrorResponse
import com.google.gson.annotations.SerializedName

data class EntityEditUserProfileResponse(
    @SerializedName("pic_url")
    var picUrl: String,

    @SerializedName("pic_time")
    var picTime: String
): ErrorResponse()
