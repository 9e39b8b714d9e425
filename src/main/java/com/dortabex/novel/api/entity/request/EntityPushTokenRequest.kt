/*
 * Token update payload sending old_token and fcm_token, both defaulting to empty strings.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityPushTokenRequest(
    @SerializedName("old_token") private val oldToken: String? = "",
    @SerializedName("fcm_token") private val fcmToken: String? = ""
) : ClientInfo()
