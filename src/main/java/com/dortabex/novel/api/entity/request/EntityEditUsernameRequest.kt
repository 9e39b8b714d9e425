/*
 * Username-change request; Gson reads and writes the username field under the JSON key
 * "user_name".
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntityEditUsernameRequest(
    @field:SerializedName("user_name") val username: String
) : ClientInfo()
