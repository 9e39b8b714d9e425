/*
 * Request body sending a user name under the user_name key.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityCheckUsernameRequest(
    @SerializedName("user_name")
    private var userName: String
) : ClientInfo()
