/*
 * Sign-in payload whose required authCode and unionId are written as auth_code and union_id.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntitySignInWithHuaweiRequest(
    @SerializedName("auth_code") private var authCode: String,
    @SerializedName("union_id") private var unionId: String
) : ClientInfo()
