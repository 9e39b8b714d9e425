package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * Both values are required non-null Strings, serialized under the keys auth_code and union_id.
 */
data class EntitySignInWithHuaweiRequest(
    @JsonField("auth_code") private var authCode: String,
    @JsonField("union_id") private var unionId: String
) : ClientInfo()
