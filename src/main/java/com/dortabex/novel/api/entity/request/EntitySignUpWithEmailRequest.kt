/*
 * Email sign-up payload; username goes out as user_name and retryPassword as retry_password,
 * alongside email and password.
 */
package com.dortabex.novel.api.entity.request

import com.google.gson.annotations.SerializedName
import app.session.ClientInfo

data class EntitySignUpWithEmailRequest(
    @SerializedName("user_name") private var username: String,
    private var email: String,
    private var password: String,
    @SerializedName("retry_password") private var retryPassword: String
) : ClientInfo()
