package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

data class EntityEditUsernameRequest(
    @field:JsonField("user_name") val username: String
) : ClientInfo()
