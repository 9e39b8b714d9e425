/*
 * Email sign-in payload; Gson writes email and password under their property names.
 */
package com.dortabex.novel.api.entity.request

import app.session.ClientInfo

data class EntitySignInWithEmailRequest(
    private var email: String,
    private var password: String
) : ClientInfo()
