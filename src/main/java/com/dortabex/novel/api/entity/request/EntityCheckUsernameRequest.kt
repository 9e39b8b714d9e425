package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * The only field of its own is the required userName.
 */
data class EntityCheckUsernameRequest(
    @JsonField("user_name")
    private var userName: String
) : ClientInfo()
