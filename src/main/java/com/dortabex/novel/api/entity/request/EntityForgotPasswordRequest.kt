/*
 * Forgot-password request carrying one mutable email, built on ClientInfo like its sibling
 * requests.
 */
package com.dortabex.novel.api.entity.request

import app.session.ClientInfo

data class EntityForgotPasswordRequest(
    var email: String
) : ClientInfo()
