package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * retryPassword travels beside password; this class never compares the two values.
 */
data class EntitySignUpWithEmailRequest(
    @JsonField("user_name") private var username: String,
    private var email: String,
    private var password: String,
    @JsonField("retry_password") private var retryPassword: String
) : ClientInfo()
