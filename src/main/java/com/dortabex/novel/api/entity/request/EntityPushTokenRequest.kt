package com.dortabex.novel.api.entity.request

import json.JsonField
import app.session.ClientInfo

/**
 * Sends the old and new tokens together; both default to empty string.
 */
data class EntityPushTokenRequest(
    @JsonField("old_token") private val oldToken: String? = "",
    @JsonField("fcm_token") private val fcmToken: String? = ""
) : ClientInfo()
