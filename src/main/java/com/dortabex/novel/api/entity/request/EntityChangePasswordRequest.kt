package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * When omitted, both passwords are empty strings rather than null.
 */
data class EntityChangePasswordRequest(
    @JsonField("old_pw")
    private val oldPw: String? = "",
    @JsonField("user_pw")
    private val userPw: String? = ""
) : ClientInfo()
