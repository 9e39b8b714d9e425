/*
 * Request sending two password strings keyed old_pw and user_pw, both defaulting to empty.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityChangePasswordRequest(
    @SerializedName("old_pw")
    private val oldPw: String? = "",
    @SerializedName("user_pw")
    private val userPw: String? = ""
) : ClientInfo()
